/*
 * Lets a ViewModelProvider build an ApplicationWeightViewModel, which needs a callback and a
 * context, by carrying both into its constructor.
 */
package com.alveren.intellicoating.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.alveren.intellicoating.callback.ApplicationCallback;
import com.alveren.intellicoating.viewmodel.ApplicationWeightViewModel;

/**
 * Creates the ApplicationWeightViewModel with the screen that receives its callbacks.
 */
public class ApplicationWeightViewModelFactory implements ViewModelProvider.Factory {

    private final ApplicationCallback callback;
    private final Context context;

    public ApplicationWeightViewModelFactory(ApplicationCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and this type is always returned, so the unchecked cast only
        // surfaces as an error where a caller uses a wrongly requested result.
        return (T) new ApplicationWeightViewModel(callback, context);
    }
}
