/*
 * Lets a ViewModelProvider build a CoilLengthViewModel by passing it the screen's callback and
 * context.
 */
package com.alveren.intellicoating.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.alveren.intellicoating.callback.CoilCallback;
import com.alveren.intellicoating.viewmodel.CoilLengthViewModel;

/**
 * Creates the CoilLengthViewModel with the screen that receives its callbacks.
 */
public class CoilLengthViewModelFactory implements ViewModelProvider.Factory {

    private final CoilCallback callback;
    private final Context context;

    public CoilLengthViewModelFactory(CoilCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and a CoilLengthViewModel is always returned, so asking this
        // factory for any other class fails only when the caller uses the result.
        return (T) new CoilLengthViewModel(callback, context);
    }
}
