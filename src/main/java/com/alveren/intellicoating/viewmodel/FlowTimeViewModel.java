package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.view.View;

/**
 * Each click only sets its flag to true. Nothing here resets it, so repeat clicks set the
 * same value again.
 */
public class FlowTimeViewModel extends ViewModel {

    public MutableLiveData<Boolean> stopClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> resetClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> startClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> expandImageClicked = new MutableLiveData<>();


    public void onStopClick(View view) {
        stopClicked.setValue(true);
    }

    public void onResetClick(View view) {
        resetClicked.setValue(true);
    }

    public void onStartClick(View view) {
        startClicked.setValue(true);
    }

    public void onExpandImageClick(View view) {
        expandImageClicked.setValue(true);
    }
}
