/*
 * Backs a mixing ratio form. setInputValues seeds a MixingRatio calculator with three values,
 * publishes their texts and computes the results at once. The first watcher feeds the total, and
 * the second and third feed part A and part B. Each keeps a validity flag and calls
 * onAllInputsValid once all three hold. Any change that gets past parsing ends with
 * onInputChanged. onSaveClick recomputes the two result texts. showUnitSelectionDialog publishes a
 * chosen unit index to one of two LiveData fields, picked by tag. The watchers read
 * mixingRatioLimits, so setInputValues must come first.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextWatcher;
import android.view.View;

import com.b.a.a.a_2;
import com.alveren.intellicoating.callback.MixingRatioCallback;
import com.alveren.intellicoating.inputrange.MixingRatio;
import com.alveren.intellicoating.inputrange.MixingRatioLimits;
import com.alveren.intellicoating.util.SimpleTextWatcher;
import com.alveren.intellicoating.util.TextUtil;
import com.alveren.intellicoating.util.Tracker;
import com.alveren.intellicoating.util.ViewUtil;

import java.text.ParseException;

public class MixingRatioViewModel extends ViewModel {

    private MixingRatioCallback mixingRatioView;

    private String simpleClassName = getClass().getSimpleName();

    // parsed
    private Number parsedValue;

    public MutableLiveData<String> firstValue = new MutableLiveData<>();

    public MutableLiveData<String> secondValue = new MutableLiveData<>();
    public MutableLiveData<String> thirdValue = new MutableLiveData<>();

    public MutableLiveData<String> hardenerAmountText = new MutableLiveData<>();
    public MutableLiveData<String> mixingRatioText = new MutableLiveData<>();

    public MutableLiveData<Boolean> startClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveClicked = new MutableLiveData<>();

    public MutableLiveData<Boolean> firstActionClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> secondActionClicked = new MutableLiveData<>();

    public MutableLiveData<Integer> hardenerUnitIndex = new MutableLiveData<>();
    public MutableLiveData<Integer> mixingRatioUnitIndex = new MutableLiveData<>();

    private MixingRatio mixingCalculator;

    private MixingRatioLimits mixingRatioLimits;
    private Boolean secondaryUnitEnabled;

    private Context appContext;

    /**
     * As the watchers set them, firstValueValid tracks part A, secondValueValid tracks part B and
     * thirdValueValid tracks the total; all start true.
     */
    private boolean firstValueValid = true;
    private boolean secondValueValid = true;
    private boolean thirdValueValid = true;

    public MutableLiveData<Boolean> clearClicked = new MutableLiveData<>();

    public MixingRatioViewModel(MixingRatioCallback mixingRatioView, Context appContext) {
        // Created here so updateHardenerText has a calculator before setInputValues replaces it.
        this.mixingCalculator = new MixingRatio();
        this.mixingRatioView = mixingRatioView;
        this.appContext = appContext;
    }

    private void updateHardenerText() {

        // Both texts come from getAmountA and getAmountB together. The unit check below only
        // changes the tracked label, and getValue is non-null there because it was just set.
        hardenerAmountText.setValue(String.valueOf(mixingCalculator.getAmountA()));
        mixingRatioText.setValue(String.valueOf(mixingCalculator.getAmountB()));
        boolean siUnitSelected = a_2.a("SI_unit_selected", true);
        if (siUnitSelected) {
            Tracker.track(simpleClassName, "Hardener Amt-->" + hardenerAmountText.getValue().toString());
        } else if (!siUnitSelected) {
            Tracker.track(simpleClassName, "Hardener Amt(Secondary)-->" + hardenerAmountText.getValue().toString());
        }

    }

    private void notifyIfAllValid() {
        if (firstValueValid && secondValueValid && thirdValueValid) {
            // Fires only while total, part A and part B are all accepted.
            mixingRatioView.onAllInputsValid();
        }
    }

    /**
     * Shows a single choice unit dialog and stores the chosen index under the given key.
     */
    public void showUnitSelectionDialog(AlertDialog.Builder builder,
                               String dialogTitle, CharSequence[] items, int buttonType, final String tag, String cancelTitle) {
        builder.setTitle(dialogTitle);
        // buttonType is passed as the index of the pre-checked item in the single choice list.
        builder.setSingleChoiceItems(items, buttonType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking an item closes the dialog first, then hands the tag and index to a_2.b
                // before publishing the index.
                dialog.dismiss();
                a_2.b(tag, which);
                // Matched ignoring case: the "mixing_rat_unit" tag updates mixingRatioUnitIndex,
                // and any other tag updates hardenerUnitIndex.
                if (tag.equalsIgnoreCase("mixing_rat_unit")) {
                    mixingRatioUnitIndex.setValue(which);
                } else {
                    hardenerUnitIndex.setValue(which);
                }
            }
        });
        // Cancelling only closes the dialog; no index is stored or published.
        builder.setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    public void onStartClick(View v) {

        // Set to true and never reset here.
        startClicked.setValue(true);
    }


    public void setInputValues(String defaultFirstValue, String defaultSecondValue, String defaultThirdValue, MixingRatioLimits mixingRatioLimits, Boolean secondaryUnitEnabled) {

        // Example: ("10", "4", "1", limits, flag) builds MixingRatio(10.0, 4.0, 1.0). All three
        // strings go through Double.valueOf, so an empty or non-numeric one throws
        // NumberFormatException before any LiveData changes. The validity flags are left as they
        // were.
        this.mixingRatioLimits = mixingRatioLimits;

        mixingCalculator = new MixingRatio(
                Double.valueOf(defaultFirstValue),
                Double.valueOf(defaultSecondValue),
                Double.valueOf(defaultThirdValue));

        this.firstValue.setValue(defaultFirstValue);
        this.secondValue.setValue(defaultSecondValue);
        this.thirdValue.setValue(defaultThirdValue);
        this.secondaryUnitEnabled = secondaryUnitEnabled;
        // saveClicked is raised and the results are computed straight away, so the form opens
        // already showing results.
        this.saveClicked.setValue(true);

        updateHardenerText();

    }

    /**
     * Total entries are parsed through the format from ViewUtil. Acceptance calls onTotalValid,
     * sets the total and thirdValueValid; rejection calls onInputInvalid and onTotalInvalid.
     * onInputChanged follows either way but sits inside the try, so a ParseException skips it.
     */
    public TextWatcher createFirstValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(mixingRatioLimits.getTotalMin()), Integer.valueOf(mixingRatioLimits.getTotalMax()), appContext)) {

                        parsedValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        mixingRatioView.onTotalValid();
                        mixingCalculator.setTotal(Double.valueOf(parsedValue.toString()));
                        thirdValueValid = true;
                        notifyIfAllValid();


                    } else {
                        mixingRatioView.onInputInvalid();
                        mixingRatioView.onTotalInvalid();
                        thirdValueValid = false;
                    }

                    mixingRatioView.onInputChanged();

                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }
        };
    }

    public void onSaveClick(View v) {

        // The results are computed first so observers of saveClicked read the new texts.
        // saveClicked may already be true from setInputValues, but setting it again still
        // dispatches to active observers.
        updateHardenerText();
        saveClicked.setValue(true);
        mixingRatioView.onSaveClicked();
    }


    /**
     * Unlike the total watcher, the text goes straight to Double.valueOf, so "2" becomes part A
     * 2.0 and no ParseException is caught. Both part watchers use the same part min and max.
     */
    public TextWatcher createSecondValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtil.isInRange(String.valueOf(s), Integer.valueOf(mixingRatioLimits.getPartMin()), Integer.valueOf(mixingRatioLimits.getPartMax()), appContext)) {

                    mixingRatioView.onPartAValid();
                    mixingCalculator.setPartA(Double.valueOf(s.toString()));
                    firstValueValid = true;
                    notifyIfAllValid();


                } else {
                    mixingRatioView.onInputInvalid();
                    mixingRatioView.onPartAInvalid();
                    firstValueValid = false;
                }
                mixingRatioView.onInputChanged();
            }
        };
    }

    public void onClearClick(View v) {

        // Set to true and never reset, unlike the one-shot events in the other form models.
        clearClicked.setValue(true);
    }


    /**
     * Mirrors the part A watcher but feeds part B through onPartBValid or onPartBInvalid.
     */
    public TextWatcher createThirdValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtil.isInRange(String.valueOf(s), Integer.valueOf(mixingRatioLimits.getPartMin()), Integer.valueOf(mixingRatioLimits.getPartMax()), appContext)) {

                    mixingRatioView.onPartBValid();

                    mixingCalculator.setPartB(Double.valueOf(s.toString()));
                    secondValueValid = true;
                    notifyIfAllValid();

                } else {
                    mixingRatioView.onInputInvalid();
                    mixingRatioView.onPartBInvalid();
                    secondValueValid = false;
                }

                mixingRatioView.onInputChanged();


            }
        };
    }

    public void onFirstActionClick(View v) {
        // Both action flags are set to true and never reset.
        firstActionClicked.setValue(true);
    }

    public void onSecondActionClick(View v) {

        secondActionClicked.setValue(true);
    }
}
