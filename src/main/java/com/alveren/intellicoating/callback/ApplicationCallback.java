package com.alveren.intellicoating.callback;

/**
 * Reports the application weight inputs' validity from ApplicationWeightViewModel to its screen.
 */
public interface ApplicationCallback {

    void onReset();

    void onUnitChanged();

    void onSave();

    void onLoad();

    void onClear();

    void onCancel();

    void onConfirm();

    void onBack();

    void onRefresh();

    void onFinish();
}
