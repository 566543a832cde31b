/*
 * Backs a three-field coil length form built on a RingVolume calculator. The constructor creates
 * the calculator with no arguments, and setInputValues replaces it with a seeded one. The three
 * TextWatchers check entries against CoilLengthLimits and feed accepted ones in as outer diameter,
 * inner diameter and length, calling onClose once all three flags hold. onSaveClick writes the
 * truncated metric or imperial result into lengthText and fires a one-shot saveClicked. The
 * watchers read coilLengthLimits, so setInputValues must run before any text change reaches them.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;

import com.b.a.a.a_2;
import com.alveren.intellicoating.callback.CoilCallback;
import com.alveren.intellicoating.inputrange.CoilLengthLimits;
import com.alveren.intellicoating.inputrange.RingVolume;
import com.alveren.intellicoating.util.SimpleTextWatcher;
import com.alveren.intellicoating.util.TextUtil;
import com.alveren.intellicoating.util.Tracker;
import com.alveren.intellicoating.util.ViewUtil;

import java.text.ParseException;

public class CoilLengthViewModel extends ViewModel {

    private CoilCallback coilLengthView;

    private String simpleClassName = getClass().getSimpleName();

    private Number parsedFirstValue, parsedSecondValue, parsedThirdValue;

    public MutableLiveData<String> firstValue = new MutableLiveData<>();
    public MutableLiveData<String> secondValue = new MutableLiveData<>();
    public MutableLiveData<String> thirdValue = new MutableLiveData<>();
    public MutableLiveData<String> lengthText = new MutableLiveData<>();

    public MutableLiveData<Boolean> startClicked = new MutableLiveData<>();

    public MutableLiveData<Boolean> saveClicked = new MutableLiveData<>();

    public MutableLiveData<String> lastInput = new MutableLiveData<>();
    private RingVolume coilLengthCalculator;
    private CoilLengthLimits coilLengthLimits;

    private Context appContext;

    /**
     * All three flags start true; setInputValues changes only the first one.
     */
    private Boolean firstValueValid = true;

    private Boolean secondValueValid = true;

    private Boolean thirdValueValid = true;

    public MutableLiveData<Boolean> clearClicked = new MutableLiveData<>();


    public CoilLengthViewModel(CoilCallback coilLengthView, Context appContext) {
        // Created here so updateLengthText has a calculator even before setInputValues runs.
        this.coilLengthCalculator = new RingVolume();
        this.coilLengthView = coilLengthView;
        this.appContext = appContext;
    }

    private void updateLengthText() {
        // a_2.a with this key and true chooses between the metric and imperial result.
        if (a_2.a("SI_unit_selected", true)) {
            // The (int) cast truncates toward zero, so a volume of 123.9 shows as "123", while the
            // tracked message keeps the full double.
            lengthText.setValue(String.valueOf((int) coilLengthCalculator.getMetricVolume()));
            Tracker.track(simpleClassName, "Material Length-->" + String
                    .valueOf(coilLengthCalculator.getMetricVolume()));
        } else {
            lengthText.setValue(String.valueOf((int) coilLengthCalculator.getImperialVolume()));
            Tracker.track(simpleClassName, "Material Length(Secondary)-->" + String
                    .valueOf(coilLengthCalculator.getImperialVolume()));
        }

    }

    private void notifyIfAllValid() {
        if (secondValueValid && thirdValueValid && firstValueValid) {
            // Called only while all three flags are true; any rejected field blocks it.
            coilLengthView.onClose();
        }
    }

    public void onStartClick(View v) {

        // Set to true and never reset, so a later observer still receives it.
        startClicked.setValue(true);
    }


    /**
     * An empty first value counts as 0 and is marked invalid until entered.
     */
    public void setInputValues(String firstValue, String secondValue, String thirdValue, CoilLengthLimits coilLengthLimits) {

        // Example: ("250", "50", "3", limits) builds RingVolume(250.0, 50.0, 3.0) and shows
        // "250.0" in firstValue, because the parsed Double is printed back. It sets outer diameter
        // 250.0 again and runs the completion check with the other two flags as they stand. An
        // empty first string gives the ring 0.0 and marks the field invalid. The second and third
        // strings always go through Double.valueOf, so an empty one throws NumberFormatException.
        this.coilLengthLimits = coilLengthLimits;
        if (firstValue.length() > 0) {

            Double value = Double.valueOf(firstValue);

            coilLengthCalculator = new RingVolume(
                    value,
                    Double.valueOf(secondValue),
                    Double.valueOf(thirdValue));


            this.firstValue.setValue(String.valueOf(value));

            coilLengthView.onUnitToggled();
            coilLengthCalculator.setOuterDiameter(Double.valueOf(value.toString()));
            firstValueValid = true;
            notifyIfAllValid();
        } else {

            coilLengthCalculator = new RingVolume(
                    0.0,
                    Double.valueOf(secondValue),
                    Double.valueOf(thirdValue));

            this.firstValue.setValue("");
            coilLengthView.onInputChanged();
            coilLengthView.onShowHelp();
            firstValueValid = false;

        }

        // Second and third text are published as given, unlike the first, which is reformatted or
        // cleared above.
        this.secondValue.setValue(secondValue);
        this.thirdValue.setValue(thirdValue);


    }

    /**
     * Feeds the outer diameter, making the same callbacks as the two branches of setInputValues:
     * onUnitToggled on acceptance, or onInputChanged then onShowHelp on rejection.
     */
    public TextWatcher createFirstValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(coilLengthLimits.getFirstMin()), Integer.valueOf(coilLengthLimits.getFirstMax()), appContext)) {
                        parsedFirstValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        coilLengthView.onUnitToggled();
                        coilLengthCalculator.setOuterDiameter(Double.valueOf(parsedFirstValue.toString()));
                        firstValueValid = true;
                        notifyIfAllValid();
                    } else {
                        coilLengthView.onInputChanged();
                        coilLengthView.onShowHelp();
                        firstValueValid = false;
                    }

                } catch (ParseException e) {

                    // Parse failures are only printed; flag and calculator keep their previous
                    // state.
                    e.printStackTrace();
                }
            }
        };
    }

    public void onSaveClick(View view) {
        // The result is computed before the event, so observers of saveClicked read the new
        // lengthText. Resetting to false afterwards keeps an observer that attaches later from
        // receiving the save again.
        updateLengthText();
        // Fire the event, then reset it
        saveClicked.setValue(true);
        saveClicked.setValue(false);
    }


    /**
     * Feeds the inner diameter, calling onReset on acceptance or onInputChanged then onCalculate
     * on rejection.
     */
    public TextWatcher createSecondValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(coilLengthLimits.getSecondMin()), Integer.valueOf(coilLengthLimits.getSecondMax()), appContext)) {
                        parsedSecondValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        coilLengthView.onReset();
                        coilLengthCalculator.setInnerDiameter(Double.valueOf(parsedSecondValue.toString()));
                        secondValueValid = true;
                        notifyIfAllValid();
                    } else {
                        coilLengthView.onInputChanged();
                        coilLengthView.onCalculate();
                        secondValueValid = false;
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }

            }
        };

    }

    public void onClearClick(View v) {

        // Fire the event, then reset it
        clearClicked.setValue(true);
        // Ends on false for the same reason as saveClicked, so the clear does not replay for a
        // later observer.
        clearClicked.setValue(false);
    }

    /**
     * Feeds the coil length, calling onDone on acceptance or onInputChanged then onSave on
     * rejection.
     */
    public TextWatcher createThirdValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Double.valueOf(coilLengthLimits.getThirdMin()), Integer.valueOf(coilLengthLimits.getThirdMax()), appContext)) {
                        parsedThirdValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        coilLengthView.onDone();
                        coilLengthCalculator.setLength(Double.valueOf(parsedThirdValue.toString()));
                        thirdValueValid = true;
                        notifyIfAllValid();
                    } else {
                        coilLengthView.onInputChanged();
                        coilLengthView.onSave();
                        thirdValueValid = false;
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }
        };
    }
}
