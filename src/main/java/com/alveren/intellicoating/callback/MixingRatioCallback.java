package com.alveren.intellicoating.callback;

/**
 * Reports the mixing ratio inputs' validity from MixingRatioViewModel to its screen.
 */
public interface MixingRatioCallback {

    void onTotalValid();

    void onTotalInvalid();

    void onPartAValid();

    void onPartAInvalid();

    void onPartBValid();

    void onPartBInvalid();

    void onAllInputsValid();

    void onInputInvalid();

    void onInputChanged();

    void onSaveClicked();
}
