package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.m;
import android.view.View;

/**
 * Only ever sets expandClicked to true; nothing here resets it.
 */
public class ExpandImageViewModel extends ViewModel {

    public m<Boolean> expandClicked = new m<>();


    public void onExpandClick(View view) {
        expandClicked.a(true);
    }

}
