/*
 * Starts a SplashTimer and exposes its ready LiveData. startLoading must run before
 * getLoadingState, which reads startupTask; each call to startLoading replaces the timer.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.alveren.intellicoating.inputrange.SplashTimer;

public class SplashScreenViewModel extends ViewModel {
    private SplashTimer startupTask;

    public void startLoading(){

        startupTask = new SplashTimer();
        startupTask.startDelay();
    }

    public LiveData<Boolean> getLoadingState(){
        return startupTask.ready;
    }
}
