package com.alveren.intellicoating.callback;

/**
 * Reports the coil length inputs' validity from CoilLengthViewModel to its screen.
 */
public interface CoilCallback {

    void onCalculate();

    void onReset();

    void onUnitToggled();

    void onSave();

    void onInputChanged();

    void onClose();

    void onDone();

    void onShowHelp();
}
