package com.alveren.intellicoating.inputrange;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports ready once the splash screen has been shown for a moment.
 */
public class SplashTimer {

    private static final long DELAY_MILLIS = 1500;

    public final MutableLiveData<Boolean> ready = new MutableLiveData<>();

    public void startDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ready.setValue(true);
            }
        }, DELAY_MILLIS);
    }
}
