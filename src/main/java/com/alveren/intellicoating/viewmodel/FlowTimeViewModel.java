package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.view.View;

/**
 * Each step click only sets its flag to true. Nothing here resets it, so repeat clicks set the
 * same value again.
 */
public class FlowTimeViewModel extends ViewModel {

    public MutableLiveData<Boolean> firstStepClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> secondStepClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> thirdStepClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> fourthStepClicked = new MutableLiveData<>();


    public void onFirstStepClick(View view) {
        firstStepClicked.setValue(true);
    }

    public void onSecondStepClick(View view) {
        secondStepClicked.setValue(true);
    }

    public void onThirdStepClick(View view) {
        thirdStepClicked.setValue(true);
    }

    public void onFourthStepClick(View view) {
        fourthStepClicked.setValue(true);
    }
}
