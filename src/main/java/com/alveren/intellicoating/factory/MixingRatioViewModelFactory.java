/*
 * Lets a ViewModelProvider build a MixingRatioViewModel, passing along the screen's callback and
 * context.
 */
package com.alveren.intellicoating.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.alveren.intellicoating.callback.MixingRatioCallback;
import com.alveren.intellicoating.viewmodel.MixingRatioViewModel;

/**
 * Creates the MixingRatioViewModel with the screen that receives its callbacks.
 */
public class MixingRatioViewModelFactory implements ViewModelProvider.Factory {

    private final MixingRatioCallback callback;
    private final Context context;

    public MixingRatioViewModelFactory(MixingRatioCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call returns a new MixingRatioViewModel whatever modelClass names, so a mismatched
        // request fails later, at the caller's use of the unchecked result.
        return (T) new MixingRatioViewModel(callback, context);
    }
}
