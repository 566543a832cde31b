/*
 * Publishes true on expandClicked for every expand tap; nothing here ever resets the flag.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.view.View;

public class ExpandImageViewModel extends ViewModel {

    public MutableLiveData<Boolean> expandClicked = new MutableLiveData<>();


    public void onExpandClick(View view) {
        expandClicked.setValue(true);
    }

}
