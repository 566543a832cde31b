/*
 * Holds no state or behaviour; its constructor does nothing.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;

public class CoilLengthOutputViewModel extends ViewModel {

    public CoilLengthOutputViewModel() {

    }
}
