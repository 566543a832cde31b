package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.m;
import android.view.View;

/**
 * Each step click only sets its flag to true. Nothing here resets it, so repeat clicks set the
 * same value again.
 */
public class FlowTimeViewModel extends ViewModel {

    public m<Boolean> firstStepClicked = new m<>();
    public m<Boolean> secondStepClicked = new m<>();
    public m<Boolean> thirdStepClicked = new m<>();
    public m<Boolean> fourthStepClicked = new m<>();


    public void onFirstStepClick(View view) {
        firstStepClicked.a(true);
    }

    public void onSecondStepClick(View view) {
        secondStepClicked.a(true);
    }

    public void onThirdStepClick(View view) {
        thirdStepClicked.a(true);
    }

    public void onFourthStepClick(View view) {
        fourthStepClicked.a(true);
    }
}
