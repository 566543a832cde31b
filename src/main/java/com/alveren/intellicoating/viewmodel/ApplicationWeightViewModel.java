/*
 * Backs a four-field coating weight form. setInputValues seeds a CoatingCoverage calculator, the
 * range limits and the four text LiveData fields. The four TextWatchers then push each accepted
 * entry into the calculator as width, length, start weight and end weight. Each field keeps a
 * validity flag: an accepted entry sets it and runs notifyIfAllValid, which calls onRefresh only
 * while all four flags are true, and a rejected entry clears it and calls onUnitChanged plus a
 * field-specific callback. setInputValues must run before any watcher fires or onCalculateClick is
 * called, because those read weightLimits and weightCalculator.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;

import com.b.a.a.a_2;
import com.alveren.intellicoating.callback.ApplicationCallback;
import com.alveren.intellicoating.inputrange.CoatingCoverage;
import com.alveren.intellicoating.inputrange.CoatingWeightRange;
import com.alveren.intellicoating.util.SimpleTextWatcher;
import com.alveren.intellicoating.util.TextUtil;
import com.alveren.intellicoating.util.ViewUtil;

import java.text.ParseException;

public class ApplicationWeightViewModel extends ViewModel {

    /**
     * Receives every validity notification; it is set once in the constructor and never replaced.
     */
    private ApplicationCallback weightInputView;

    private String simpleClassName = getClass().getSimpleName();

    /**
     * Each holds the last successfully parsed entry of its field; the calculator is fed a double
     * rebuilt from its string form.
     */
    private Number parsedFirstValue,parsedSecondValue,parsedThirdValue,parsedFourthValue;

    public MutableLiveData<String> firstValue = new MutableLiveData<>();
    public MutableLiveData<String> secondValue = new MutableLiveData<>();
    public MutableLiveData<String> thirdValue = new MutableLiveData<>();
    public MutableLiveData<String> fourthValue = new MutableLiveData<>();
    /**
     * Result text, filled only by onCalculateClick, in metric or imperial form.
     */
    public MutableLiveData<String> secondaryValue = new MutableLiveData<>();

    public MutableLiveData<Boolean> saveClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> calculateClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelClicked = new MutableLiveData<>();

    public MutableLiveData<String> unitLabel = new MutableLiveData<>();

    private CoatingCoverage weightCalculator;
    private CoatingWeightRange weightLimits;

    private Context appContext;

    /**
     * All four flags start true, so a field that no watcher has rejected yet counts as valid in
     * notifyIfAllValid.
     */
    private Boolean firstValueValid = true;
    private Boolean secondValueValid = true;
    private Boolean thirdValueValid = true;
    private Boolean fourthValueValid = true;

    public ApplicationWeightViewModel(ApplicationCallback callback, Context appContext) {
        weightInputView = callback;
        this.appContext = appContext;
    }

    private void updateSecondaryValue() {
        // a_2.a is called with this key and true as its second argument; a true result picks
        // metric coverage and a false one picks imperial coverage. Either way weightCalculator
        // must already exist.
        boolean siUnitSelected = a_2.a("SI_unit_selected", true);
        if (siUnitSelected) {
            secondaryValue.setValue(String.valueOf(weightCalculator.getMetricCoverage()));
        } else if (!siUnitSelected) {
            secondaryValue.setValue(String.valueOf(weightCalculator.getImperialCoverage()));
        }
    }

    private void notifyIfAllValid(){
        // A single false flag suppresses onRefresh, so one rejected field blocks the refresh until
        // a watcher accepts new text for it.
        if (secondValueValid && thirdValueValid && firstValueValid && fourthValueValid) {
            weightInputView.onRefresh();
        }
    }

    public void onSaveClick(View v) {

        // The flag is set to true and never reset here, so an observer that attaches later still
        // receives true.
        saveClicked.setValue(true);

    }

    /**
     * Empty third or fourth values count as 0 and are marked invalid until entered.
     */
    public void setInputValues(String defaultFirstValue, String defaultSecondValue, String defaultThirdValue, String defaultFourthValue, CoatingWeightRange weightLimits) {

        // Example: ("12", "30", "", "5", limits) builds CoatingCoverage(12.0, 30.0, 0.0, 5.0). The
        // third flag goes false with onUnitChanged then onClear. The fourth branch calls onBack
        // and setEndWeight(5.0), and its refresh check does not fire because the third flag is
        // false. The first and second strings go straight to Double.valueOf, so an empty one
        // throws NumberFormatException.
        Double thirdWeight = 0.0;
        Double fourthWeight = 0.0;
        if (defaultThirdValue.length() > 0) {
            thirdWeight = Double.valueOf(defaultThirdValue);
        }
        if (defaultFourthValue.length() > 0) {
            fourthWeight = Double.valueOf(defaultFourthValue);
        }
        // Seed values go through Double.valueOf, which expects a dot as decimal separator, while
        // the watchers parse through the format from ViewUtil.
        weightCalculator = new CoatingCoverage(
                Double.valueOf(defaultFirstValue),
                Double.valueOf(defaultSecondValue),
                thirdWeight,
                fourthWeight);

        // Kept for the watchers, which read their min and max from it on every text change.
        this.weightLimits = weightLimits;

        firstValue.setValue(defaultFirstValue);
        secondValue.setValue(defaultSecondValue);
        thirdValue.setValue(defaultThirdValue);
        fourthValue.setValue(defaultFourthValue);

        // Only the third and fourth flags are set here; the first and second keep whatever state
        // they already had. The fourth is set before the third's refresh, so that refresh never
        // counts a missing end weight as valid.
        fourthValueValid = defaultFourthValue.length() > 0;
        if (defaultThirdValue.length() == 0) {

            thirdValueValid = false;
            weightInputView.onUnitChanged();
            weightInputView.onClear();
        } else {

            weightInputView.onConfirm();
            weightCalculator.setStartWeight(thirdWeight);
            thirdValueValid = true;
            notifyIfAllValid();
        }

        if (defaultFourthValue.length() == 0) {

            fourthValueValid = false;
            weightInputView.onUnitChanged();
            weightInputView.onCancel();
        } else {

            weightInputView.onBack();
            weightCalculator.setEndWeight(fourthWeight);
            fourthValueValid = true;
            notifyIfAllValid();
        }


    }

    /**
     * Each change is range-checked against the first min and max. On acceptance the text is
     * parsed, onSave is called, the width is set and the refresh check runs. For example, "12"
     * parses to a Number whose string "12" becomes width 12.0.
     */
    public TextWatcher createFirstValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(weightLimits.getFirstMin()), Integer.valueOf(weightLimits.getFirstMax()), appContext)) {
                        // Parsing comes before any callback, so a ParseException leaves the flag,
                        // the calculator and the callbacks untouched.
                        parsedFirstValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        weightInputView.onSave();
                        weightCalculator.setWidth(Double.valueOf(parsedFirstValue.toString()));
                        firstValueValid = true;
                        notifyIfAllValid();
                    } else {
                        firstValueValid = false;
                        weightInputView.onUnitChanged();
                        weightInputView.onReset();
                    }

                } catch (ParseException e) {

                    // Parse failures are only printed; the field keeps its previous flag and
                    // calculator value.
                    e.printStackTrace();
                }
            }
        };
    }

    public void onCalculateClick(View v) {

        // Computed before the event fires, because setValue delivers to active observers at once,
        // and an observer of calculateClicked must read the fresh secondaryValue.
        updateSecondaryValue();

        calculateClicked.setValue(true);

    }

    /**
     * Same flow as the first watcher, using the second limits. It feeds length and calls onFinish
     * on acceptance, or onUnitChanged then onLoad on rejection.
     */
    public TextWatcher createSecondValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(weightLimits.getSecondMin()), Integer.valueOf(weightLimits.getSecondMax()), appContext)) {
                        parsedSecondValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        weightInputView.onFinish();
                        weightCalculator.setLength(Double.valueOf(parsedSecondValue.toString()));
                        secondValueValid = true;
                        notifyIfAllValid();
                    } else {
                        secondValueValid = false;
                        weightInputView.onUnitChanged();
                        weightInputView.onLoad();
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }
        };
    }

    public void onCancelClick(View v) {

        // Fire the event, then reset it
        cancelClicked.setValue(true);
        // Active observers see true then false; ending on false means an observer that attaches
        // later receives false and does not replay the cancel.
        cancelClicked.setValue(false);

    }


    /**
     * Feeds the start weight, calling onConfirm on acceptance or onUnitChanged then onClear on
     * rejection, the same calls as the third branch of setInputValues.
     */
    public TextWatcher createThirdValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(weightLimits.getThirdMin()), Integer.valueOf(weightLimits.getThirdMax()), appContext)) {
                        parsedThirdValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        weightInputView.onConfirm();
                        weightCalculator.setStartWeight(Double.valueOf(parsedThirdValue.toString()));
                        thirdValueValid = true;
                        notifyIfAllValid();
                    } else {
                        thirdValueValid = false;
                        weightInputView.onUnitChanged();
                        weightInputView.onClear();
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Feeds the end weight, calling onBack on acceptance or onUnitChanged then onCancel on
     * rejection, matching the fourth branch of setInputValues.
     */
    public TextWatcher createFourthValueWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    if (TextUtil.isInRange(s.toString(), Integer.valueOf(weightLimits.getFourthMin()), Integer.valueOf(weightLimits.getFourthMax()), appContext)) {
                        parsedFourthValue = ViewUtil.getNumberFormat(appContext).parse(String.valueOf(s));
                        weightInputView.onBack();
                        weightCalculator.setEndWeight(Double.valueOf(parsedFourthValue.toString()));
                        fourthValueValid = true;
                        notifyIfAllValid();
                    } else {
                        fourthValueValid = false;
                        weightInputView.onUnitChanged();
                        weightInputView.onCancel();
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }
        };
    }

}
