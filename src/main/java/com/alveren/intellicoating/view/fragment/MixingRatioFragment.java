/*
 * Runs a mixing ratio screen. The user enters a coating amount and two ratio parts, and the screen
 * shows the hardener amount and mixing ratio that the view model produces. onCreateView inflates
 * the binding, builds the view model through its factory with this fragment as the
 * MixingRatioCallback, registers LiveData observers, then seeds selectedUnit. configureUnits then
 * builds the limits and input values for the SI or imperial system, picked by the
 * "SI_unit_selected" flag. The callback methods set field borders, error texts and which result
 * views are enabled, and the save observer hands the entered values to a_2.b under keys picked by
 * that flag and the unit index.
 */
package com.alveren.intellicoating.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a_2;
import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.MixingRatioCallback;
import com.alveren.intellicoating.databinding.MixingRatioBinding;
import com.alveren.intellicoating.factory.MixingRatioViewModelFactory;
import com.alveren.intellicoating.inputrange.MixingRatioLimits;
import com.alveren.intellicoating.util.TextUtil;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.view.activity.ExpandImageActivity;
import com.alveren.intellicoating.viewmodel.MixingRatioViewModel;

import java.text.ParseException;

/**
 * @package: com.alveren.intellicoating.view.fragment
 * @description: This is Mixing Ratio Fragment
 */
public class MixingRatioFragment extends UnitAwareFragment implements MixingRatioCallback {

  /**
   * One instance is kept for the whole process; getInstance hands it out again after onDestroy has
   * dropped its views.
   */
  private static MixingRatioFragment instance = null;
  private MixingRatioViewModel mViewModel;
  private MixingRatioBinding binding;
  private View rootView;
  // Coating amount unit index currently shown, used to detect unit changes
  private int selectedUnit;
  /**
   * Assigned only in configureUnits and read by the hardenerUnitIndex observer, so configureUnits
   * must have run before that observer fires.
   */
  private MixingRatioLimits validator;

  /**
   * Creates the fragment on the first call and returns that same object on every later call.
   */
  public static MixingRatioFragment getInstance() {
    if (instance == null) {
      instance = new MixingRatioFragment();
    }
    return instance;
  }

  /**
   * Observers are tied to getViewLifecycleOwner, so they stop with the view, and they use binding
   * and mViewModel, so onCreateView calls this only after both are set.
   */
  private void observeViewModel() {
    mViewModel.firstValue.observe(getViewLifecycleOwner(), new Observer<String>() {
      @Override
      public void onChanged(String value) {
        // The raw text is set first so that an empty string clears the field; a non-empty value is
        // then replaced by ViewUtil.formatNumber's locale-formatted form.
        binding.componentAInput.setText(value);
        if (!value.isEmpty()) {
          String numString = ViewUtil.formatNumber(getContext(), value);
          binding.componentAInput.setText(numString);
        }
      }
    });

    mViewModel.secondValue.observe(getViewLifecycleOwner(), new Observer<String>() {
      @Override
      public void onChanged(String value) {
        binding.componentBInput.setText(value);
      }
    });

    mViewModel.thirdValue.observe(getViewLifecycleOwner(), new Observer<String>() {
      @Override
      public void onChanged(String value) {
        binding.mixingRatioInput.setText(value);
      }
    });

    // The Boolean is ignored, so every emission, false included, opens ExpandImageActivity with
    // the enlarged mixing ratio drawable id under the "img" extra.
    mViewModel.clearClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean value) {
        Intent intent = new Intent(getActivity(), ExpandImageActivity.class);
        intent.putExtra("img", R.drawable.mixing_ratio_enlarged);
        startActivity(intent);
      }
    });

    mViewModel.startClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean value) {
        // Only true applies the presets: the coating amount gets the preset for the current unit,
        // and both ratio parts get their resource presets; false leaves the fields as they are.
        if (value) {
          setPresetAmount();
          binding.componentBInput.setText(getResources().getString(R.string.mixing_ratio1_preset));
          binding.mixingRatioInput.setText(getResources().getString(R.string.mixing_ratio2_preset));
        }
      }
    });

    mViewModel.saveClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean value) {
        if (value) {
          // The result views show whatever hardenerAmountText and mixingRatioText hold at this
          // moment, read straight from the view model.
          String hardenerAmount = mViewModel.hardenerAmountText.getValue();
          String mixingRatio = mViewModel.mixingRatioText.getValue();
          binding.resultText.setText(hardenerAmount);
          binding.resultText1.setText(mixingRatio);

          try {
            String selectedAmount;
            // The SI branch passes selectedUnit to a_2.b before parsing the amount, so the unit
            // index goes out even if parsing throws. The imperial branch below parses first, so a
            // ParseException there skips its unit index.
            if (a_2.a("SI_unit_selected", true)) {
              a_2.b("mixing_rat_coat_amt_unit_si", selectedUnit);
              // The amount is parsed with the locale number format and rewritten with
              // String.valueOf of the parsed Number, so the value handed on does not keep the
              // user's locale-specific text.
              selectedAmount = String.valueOf(ViewUtil.getNumberFormat(getContext())
                  .parse(binding.componentAInput.getText().toString()));
              // The index is read back under the key just written, so the switch sees selectedUnit
              // and not an older index.
              int unitSi = a_2.a("mixing_rat_coat_amt_unit_si", 0);
              // Index 0 and any index outside 1 to 3 take the gram key; indexes 2 and 3 use the
              // same ml and l keys as the imperial branch.
              switch (unitSi) {
                case 0:
                  a_2.b("mixing_rat_coat_amt_g", selectedAmount);
                  break;
                case 1:
                  a_2.b("mixing_rat_coat_amt_kg", selectedAmount);
                  break;
                case 2:
                  a_2.b("mixing_rat_coat_amt_ml", selectedAmount);
                  break;
                case 3:
                  a_2.b("mixing_rat_coat_amt_l", selectedAmount);
                  break;
                default:
                  a_2.b("mixing_rat_coat_amt_g", selectedAmount);
                  break;
              }
            } else {
              selectedAmount = String.valueOf(ViewUtil.getNumberFormat(getContext())
                  .parse(binding.componentAInput.getText().toString()));
              a_2.b("mixing_rat_coat_amt_unit_imperial", selectedUnit);
              int unitImperial = a_2.a("mixing_rat_coat_amt_unit_imperial", 0);
              // Indexes 0 and anything outside 1 to 4 take the ounce key; 2 and 3 share the ml and
              // l keys with the SI branch.
              switch (unitImperial) {
                case 0:
                  a_2.b("mixing_rat_coat_amt_oz", selectedAmount);
                  break;
                case 1:
                  a_2.b("mixing_rat_coat_amt_lb", selectedAmount);
                  break;
                case 2:
                  a_2.b("mixing_rat_coat_amt_ml", selectedAmount);
                  break;
                case 3:
                  a_2.b("mixing_rat_coat_amt_l", selectedAmount);
                  break;
                case 4:
                  a_2.b("mixing_rat_coat_amt_drams", selectedAmount);
                  break;
                default:
                  a_2.b("mixing_rat_coat_amt_oz", selectedAmount);
                  break;
              }
            }
          } catch (ParseException e) {
            e.printStackTrace();
          }
          // Both ratio parts go out as raw field text, outside the try, so they are passed on
          // whether or not the amount parsed.
          a_2.b("mixing_rat_mix_rat_1", binding.componentBInput.getText().toString());
          a_2.b("mixing_rat_mix_rat_2", binding.mixingRatioInput.getText().toString());
        }
      }
    });

    // The Boolean is ignored. Each emission builds a unit picker for the coating amount from the
    // array of the current system, with the index read under that system's key as the checked
    // item. The key name goes along with the list.
    mViewModel.firstActionClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] listItems;
        // This local shadows the selectedUnit field and holds the dialog title text, not an index;
        // the field is untouched here.
        String selectedUnit;
        int selectedValue;
        String selectedUnitKey;

        if (a_2.a("SI_unit_selected", true)) {
          listItems = getResources().getStringArray(R.array.coating_amt_units_si);
          selectedUnit = getResources().getString(R.string.unit_select_title);
          selectedValue = a_2.a("mixing_rat_coat_amt_unit_si", 0);
          selectedUnitKey = "mixing_rat_coat_amt_unit_si";
          mViewModel.showUnitSelectionDialog(builder, selectedUnit, listItems, selectedValue, selectedUnitKey,
              getResources().getString(R.string.cancel));
        } else {
          listItems = getResources().getStringArray(R.array.coating_amt_units_imperial);
          selectedUnit = getResources().getString(R.string.unit_select_title);
          selectedValue = a_2.a("mixing_rat_coat_amt_unit_imperial", 0);
          selectedUnitKey = "mixing_rat_coat_amt_unit_imperial";
          mViewModel.showUnitSelectionDialog(builder, selectedUnit, listItems, selectedValue, selectedUnitKey,
              getResources().getString(R.string.cancel));
        }
      }
    });

    // Same picker flow as above, but for the ratio unit list and the "mixing_rat_unit" key, with
    // no SI or imperial split.
    mViewModel.secondActionClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] listItems = getResources().getStringArray(R.array.mixing_ratio_units);
        String selectedUnit = getResources().getString(R.string.unit_select_title);
        int selectedValue = a_2.a("mixing_rat_unit", 0);
        String selectedUnitKey = "mixing_rat_unit";
        mViewModel.showUnitSelectionDialog(builder, selectedUnit, listItems, selectedValue, selectedUnitKey,
            getResources().getString(R.string.cancel));
      }
    });

    // On every emission the validator's coating amount limits and the error text are rebuilt for
    // the current system. The labels and the amount field change only when the index differs from
    // the one last shown.
    mViewModel.hardenerUnitIndex.observe(getViewLifecycleOwner(), new Observer<Integer>() {
      @Override
      public void onChanged(Integer value) {
        String[] listItems;

        if (a_2.a("SI_unit_selected", true)) {
          listItems = getResources().getStringArray(R.array.coating_amt_units_si);
          validator.setMaxCoatingAmount(getMaxAmountSi());
          validator.setMinCoatingAmount(getMinAmountSi());
          showAmountSiError();
        } else {
          listItems = getResources().getStringArray(R.array.coating_amt_units_imperial);
          validator.setMaxCoatingAmount(getMaxAmountImperial());
          validator.setMinCoatingAmount(getMinAmountImperial());
          showAmountImperialError();
        }

        // Example: selectedUnit is 0 and value 1 arrives, so the three unit labels show
        // listItems[1], the amount is cleared and selectedUnit becomes 1. A second emission of 1
        // only refreshes the limits. value is used as an array index, so it must be within
        // listItems.
        if (value!=selectedUnit) {
          binding.coatingAmountLabel.setText(listItems[value]);
          binding.resultUnitsText.setText(listItems[value]);
          binding.resultUnitsText1.setText(listItems[value]);
          // The old amount is cleared because it was entered in the previous unit and would be
          // read in the new one.
          binding.componentAInput.getText().clear();
        }
        selectedUnit = value;
      }
    });

    // The ratio unit name from the mixing_ratio_units array is written onto resetButton, using the
    // emitted index.
    mViewModel.mixingRatioUnitIndex.observe(getViewLifecycleOwner(), new Observer<Integer>() {
      @Override
      public void onChanged(Integer value) {
        String[] listItems = getResources().getStringArray(R.array.mixing_ratio_units);
        binding.resetButton.setText(listItems[value]);
      }
    });
  }

  /**
   * The unit index is read on each call, so the limit follows the latest index: 1 is kg, 2 ml, 3
   * l, and 0 or any other index g. The string is passed through ViewUtil.formatNumber for the
   * locale.
   */
  private String getMinAmountSi() {
    int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_si", 0);
    String minLimit;
    switch (selectedUnit) {
      case 1:
        minLimit = getResources().getString(R.string.coating_amount_min_kg);
        break;
      case 2:
        minLimit = getResources().getString(R.string.coating_amount_min_ml);
        break;
      case 3:
        minLimit = getResources().getString(R.string.coating_amount_min_l);
        break;
      default:
        minLimit = getResources().getString(R.string.coating_amount_min_g);
    }
    return ViewUtil.formatNumber(getContext(), minLimit);
  }

  /**
   * Mirrors getMinAmountSi with the max strings and the same index mapping.
   */
  private String getMaxAmountSi() {
    int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_si", 0);
    String maxLimit;
    switch (selectedUnit) {
      case 1:
        maxLimit = getResources().getString(R.string.coating_amount_max_kg);
        break;
      case 2:
        maxLimit = getResources().getString(R.string.coating_amount_max_ml);
        break;
      case 3:
        maxLimit = getResources().getString(R.string.coating_amount_max_l);
        break;
      default:
        maxLimit = getResources().getString(R.string.coating_amount_max_g);
    }
    return ViewUtil.formatNumber(getContext(), maxLimit);
  }

  /**
   * Only sets the message text; its visibility is switched by onTotalInvalid and onTotalValid. The
   * message joins the error prefix, both formatted limits and the "and" word through
   * TextUtil.joinParts.
   */
  private void showAmountSiError() {
    String error = getResources().getString(R.string.error_msg);
    String minLimit = getMinAmountSi();
    String maxLimit = getMaxAmountSi();
    String and = getResources().getString(R.string.and);
    String errorMsg = TextUtil.joinParts(error, minLimit, maxLimit, and);
    binding.coatingAmountErrorText.setText(errorMsg);
  }

  /**
   * Only 1 (lbs), 2 (ml) and 3 (l) have their own minimum; 0, 4 and any other index take the ounce
   * string.
   */
  private String getMinAmountImperial() {
    int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_imperial", 0);
    String minLimit;
    switch (selectedUnit) {
      case 1:
        minLimit = getResources().getString(R.string.coating_amount_min_lbs);
        break;
      case 2:
        minLimit = getResources().getString(R.string.coating_amount_min_ml);
        break;
      case 3:
        minLimit = getResources().getString(R.string.coating_amount_min_l);
        break;
      default:
        minLimit = getResources().getString(R.string.coating_amount_min_oz);
    }
    return ViewUtil.formatNumber(getContext(), minLimit);
  }

  /**
   * Uses the same index mapping as getMinAmountImperial, with the max strings.
   */
  private String getMaxAmountImperial() {
    int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_imperial", 0);
    String maxLimit;
    switch (selectedUnit) {
      case 1:
        maxLimit = getResources().getString(R.string.coating_amount_max_lbs);
        break;
      case 2:
        maxLimit = getResources().getString(R.string.coating_amount_max_ml);
        break;
      case 3:
        maxLimit = getResources().getString(R.string.coating_amount_max_l);
        break;
      default:
        maxLimit = getResources().getString(R.string.coating_amount_max_oz);
    }
    return ViewUtil.formatNumber(getContext(), maxLimit);
  }

  /**
   * Imperial counterpart of showAmountSiError, built from the imperial min and max.
   */
  private void showAmountImperialError() {
    String error = getResources().getString(R.string.error_msg);
    String minLimit = getMinAmountImperial();
    String maxLimit = getMaxAmountImperial();
    String and = getResources().getString(R.string.and);
    String errorMsg = TextUtil.joinParts(error, minLimit, maxLimit, and);
    binding.coatingAmountErrorText.setText(errorMsg);
  }

  /**
   * Indexes 1 to 3 map to kg, ml and l; any other index uses the gram key. Each falls back to its
   * resource preset when nothing is stored.
   */
  private String getPresetAmountSi() {
    int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_si", 0);
    String storedValue;
    switch (selectedUnit) {
      case 1:
        storedValue = a_2.a("mixing_rat_coat_amt_kg",
            getResources().getString(R.string.coating_amt_preset_kg));
        break;
      case 2:
        storedValue = a_2.a("mixing_rat_coat_amt_ml",
            getResources().getString(R.string.coating_amt_preset_ml));
        break;
      case 3:
        storedValue = a_2.a("mixing_rat_coat_amt_l",
            getResources().getString(R.string.coating_amt_preset_l));
        break;

      default:
        storedValue = a_2.a("mixing_rat_coat_amt_g",
            getResources().getString(R.string.coating_amt_preset_g));
    }
    return storedValue;
  }

  /**
   * Picks the amount under the key for the current imperial index: 1 lb, 2 ml, 3 l, 4 drams, and
   * anything else oz. The matching resource preset is the second argument. The ml and l keys are
   * the same as in getPresetAmountSi.
   */
  private String getPresetAmountImperial() {
    int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_imperial", 0);
    String storedValue;
    switch (selectedUnit) {
      case 1:
        storedValue = a_2.a("mixing_rat_coat_amt_lb",
            getResources().getString(R.string.coating_amt_preset_lbs));
        break;
      case 2:
        storedValue = a_2.a("mixing_rat_coat_amt_ml",
            getResources().getString(R.string.coating_amt_preset_ml));
        break;
      case 3:
        storedValue = a_2.a("mixing_rat_coat_amt_l",
            getResources().getString(R.string.coating_amt_preset_l));
        break;
      case 4:
        storedValue = a_2.a("mixing_rat_coat_amt_drams",
            getResources().getString(R.string.coating_amt_preset_drams));
        break;
      default:
        storedValue = a_2.a("mixing_rat_coat_amt_oz",
            getResources().getString(R.string.coating_amt_preset_oz));
    }
    return storedValue;
  }


  /**
   * Each unit of the current system has its own preset; other indexes use the gram or ounce one.
   */
  private void setPresetAmount() {
    String presetValue;
    if (a_2.a("SI_unit_selected", true)) {
      int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_si", 0);
      switch (selectedUnit) {
        case 1:
          presetValue = getResources().getString(R.string.coating_amount_preset_kg);
          break;
        case 2:
          presetValue = getResources().getString(R.string.coating_amount_preset_ml);
          break;
        case 3:
          presetValue = getResources().getString(R.string.coating_amount_preset_l);
          break;
        default:
          presetValue = getResources().getString(R.string.coating_amount_preset_g);
      }
    } else {
      int selectedUnit = a_2.a("mixing_rat_coat_amt_unit_imperial", 0);
      switch (selectedUnit) {
        case 1:
          presetValue = getResources().getString(R.string.coating_amount_preset_lbs);
          break;
        case 2:
          presetValue = getResources().getString(R.string.coating_amount_preset_ml);
          break;
        case 3:
          presetValue = getResources().getString(R.string.coating_amount_preset_l);
          break;
        case 4:
          presetValue = getResources().getString(R.string.coating_amount_preset_drams);
          break;
        default:
          presetValue = getResources().getString(R.string.coating_amount_preset_oz);
      }
    }
    // The preset is written as plain resource text, without the locale formatting that the
    // firstValue observer applies.
    binding.componentAInput.setText(presetValue);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_mixing_ratio, container, false);
    rootView = binding.getRoot();
    // The factory gets this fragment as the MixingRatioCallback together with the context, so the
    // view model's calls to the callback methods land in the methods below.
    mViewModel = ViewModelProviders.of(this, new MixingRatioViewModelFactory(this, getContext()))
        .get(MixingRatioViewModel.class);
    // The view model is bound to the layout before the observers are registered, so both the
    // layout and the observers read the same instance.
    binding.setViewModel(mViewModel);
    observeViewModel();
    // The return value of super.onCreateView is ignored; rootView from the binding is what the
    // fragment shows.
    super.onCreateView(inflater, container, savedInstanceState);
    // Seeds the field with the index under the key of the current system, default 0, so that a
    // hardenerUnitIndex emission of that same index does not clear the amount.
    selectedUnit = a_2
        .a(a_2.a("SI_unit_selected", true) ? "mixing_rat_coat_amt_unit_si"
            : "mixing_rat_coat_amt_unit_imperial", 0);
    return rootView;
  }

  /**
   * The shared instance outlives this screen, so it lets go of the screen's views and view model,
   * which hold the activity. The next onCreateView makes them again.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    binding = null;
    rootView = null;
    mViewModel = null;
  }

  @Override
  public void onPartAInvalid() {
    // Returns early when getActivity() is null, because the drawable below is looked up with it as the
    // Context.
    if (getActivity() == null) {
      return;
    }
    // In this class, "part A" drives the componentB views: its error text and the border of
    // componentBInput.
    binding.componentBErrorText.setVisibility(View.VISIBLE);
    binding.componentBInput
        .setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.invalid_edit_text_border));
    String error = getResources().getString(R.string.error_msg);
    // The range shown is the mixing_ratio1 min and max resource strings, formatted for the locale,
    // joined in the same way as the coating amount message.
    String minLimit = ViewUtil
        .formatNumber(getContext(), getResources().getString(R.string.mixing_ratio1_min));
    String maxLimit = ViewUtil
        .formatNumber(getContext(), getResources().getString(R.string.mixing_ratio1_max));
    String and = getResources().getString(R.string.and);
    String errorMsg = TextUtil.joinParts(error, minLimit, maxLimit, and);
    binding.componentBErrorText.setText(errorMsg);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void configureUnits() {
    String[] listItems;
    if (a_2.a("SI_unit_selected", true)) {
      listItems = getResources().getStringArray(R.array.coating_amt_units_si);
      // The ratio and percentage limits come straight from resources, while the coating amount
      // limits depend on the unit index through getMinAmountSi and getMaxAmountSi.
      validator = new MixingRatioLimits(getResources().getString(R.string.mixing_ratio1_min),
          getResources().getString(R.string.mixing_ratio1_max),
          getResources().getString(R.string.mixing_ratio2_min),
          getResources().getString(R.string.mixing_ratio2_max),
          getResources().getString(R.string.mixing_per1_min),
          getResources().getString(R.string.mixing_per1_max),
          getResources().getString(R.string.mixing_per2_min),
          getResources().getString(R.string.mixing_per2_max),
          getMinAmountSi(),
          getMaxAmountSi());
      String preset1 = getPresetAmountSi();
      // Each ratio part is a_2.a's result for its key, with the matching resource preset passed as
      // the second argument.
      String preset2 = a_2.a("mixing_rat_mix_rat_1",
          getResources().getString(R.string.mixing_ratio1_preset));
      String preset3 = a_2.a("mixing_rat_mix_rat_2",
          getResources().getString(R.string.mixing_ratio2_preset));
      // The three input strings and the new validator are handed to the view model together, so
      // the inputs and the limits they are checked against stay in step.
      mViewModel.setInputValues(preset1, preset2, preset3, validator, true);
      // The amount label and both result unit labels show the unit name at the index under the SI
      // key; an index outside the array would throw here.
      binding.coatingAmountLabel.setText(listItems[a_2.a("mixing_rat_coat_amt_unit_si", 0)]);
      binding.resultUnitsText.setText(listItems[a_2.a("mixing_rat_coat_amt_unit_si", 0)]);
      binding.resultUnitsText1.setText(listItems[a_2.a("mixing_rat_coat_amt_unit_si", 0)]);
    } else {
      listItems = getResources().getStringArray(R.array.coating_amt_units_imperial);
      // Same as the SI branch, but the coating amount limits and preset follow the imperial unit
      // index.
      validator = new MixingRatioLimits(getResources().getString(R.string.mixing_ratio1_min),
          getResources().getString(R.string.mixing_ratio1_max),
          getResources().getString(R.string.mixing_ratio2_min),
          getResources().getString(R.string.mixing_ratio2_max),
          getResources().getString(R.string.mixing_per1_min),
          getResources().getString(R.string.mixing_per1_max),
          getResources().getString(R.string.mixing_per2_min),
          getResources().getString(R.string.mixing_per2_max),
          getMinAmountImperial(),
          getMaxAmountImperial());
      String preset1 = getPresetAmountImperial();
      String preset2 = a_2.a("mixing_rat_mix_rat_1",
          getResources().getString(R.string.mixing_ratio1_preset));
      String preset3 = a_2.a("mixing_rat_mix_rat_2",
          getResources().getString(R.string.mixing_ratio2_preset));
      mViewModel.setInputValues(preset1, preset2, preset3, validator, true);
      binding.coatingAmountLabel.setText(listItems[a_2.a("mixing_rat_coat_amt_unit_imperial", 0)]);
      binding.resultUnitsText.setText(listItems[a_2.a("mixing_rat_coat_amt_unit_imperial", 0)]);
      binding.resultUnitsText1.setText(listItems[a_2.a("mixing_rat_coat_amt_unit_imperial", 0)]);
    }
    // listItems is reused for the ratio units, whose name is set on resetButton from the
    // "mixing_rat_unit" index, default 0.
    listItems = getResources().getStringArray(R.array.mixing_ratio_units);
    binding.resetButton.setText(listItems[a_2.a("mixing_rat_unit", 0)]);
  }

  @Override
  public void onPartBInvalid() {
    // Returns early without an activity, since the border drawable below is looked up with the
    // activity as the Context.
    if (getActivity() == null) {
      return;
    }
    // Part B drives mixingRatioInput and its error text; the message range is built from the
    // mixing_ratio1 strings.
    binding.mixingRatioErrorText1.setVisibility(View.VISIBLE);
    binding.mixingRatioInput
        .setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.invalid_edit_text_border));
    String error = getResources().getString(R.string.error_msg);
    String minLimit = ViewUtil
        .formatNumber(getContext(), getResources().getString(R.string.mixing_ratio1_min));
    String maxLimit = ViewUtil
        .formatNumber(getContext(), getResources().getString(R.string.mixing_ratio1_max));
    String and = getResources().getString(R.string.and);
    String errorMsg = TextUtil.joinParts(error, minLimit, maxLimit, and);
    binding.mixingRatioErrorText1.setText(errorMsg);
  }

  @Override
  public void onPartBValid() {
    // Same activity check as above. Then the error is hidden with INVISIBLE, so it keeps its place
    // in the layout, and the valid border is restored.
    if (getActivity() == null) {
      return;
    }
    binding.mixingRatioErrorText1.setVisibility(View.INVISIBLE);
    binding.mixingRatioInput
        .setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.valid_edit_text_border));
  }

  @Override
  public void onTotalInvalid() {
    if (getActivity() == null) {
      return;
    }
    // Shows the amount error and rebuilds its text for the current system, so the shown limits
    // match the current unit.
    binding.coatingAmountErrorText.setVisibility(View.VISIBLE);
    binding.componentAInput
        .setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.invalid_edit_text_border));
    if (a_2.a("SI_unit_selected", true)) {
      showAmountSiError();
    } else {
      showAmountImperialError();
    }
  }

  @Override
  public void onTotalValid() {
    if (getActivity() == null) {
      return;
    }
    // INVISIBLE rather than GONE keeps the error's space, so the layout does not shift when the
    // error toggles.
    binding.coatingAmountErrorText.setVisibility(View.INVISIBLE);
    binding.componentAInput
        .setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.valid_edit_text_border));
  }

  @Override
  public void onInputInvalid() {
    // No getActivity() check is needed here because only enabled states change and no resources are looked
    // up.
    binding.coatingAmountTitle.setEnabled(false);
    binding.calciButton.setEnabled(false);
  }

  @Override
  public void onAllInputsValid() {
    // Counterpart of onInputInvalid: enables the coating amount title and the calculate button
    // again.
    binding.coatingAmountTitle.setEnabled(true);
    binding.calciButton.setEnabled(true);
  }

  @Override
  public void onInputChanged() {
    if (getActivity() == null) {
      return;
    }
    // Disables every result text and greys the title, the background and the divider; onSaveClicked
    // restores the blue colours.
    binding.resultTitleText.setEnabled(false);
    binding.resultText.setEnabled(false);
    binding.resultUnitsText.setEnabled(false);
    binding.resultTitleText1.setEnabled(false);
    binding.resultText1.setEnabled(false);
    binding.resultUnitsText1.setEnabled(false);
    binding.outputTitle.setEnabled(false);
    binding.outputTitle.setBackgroundColor(ContextCompat
        .getColor(getActivity(), R.color.mixing_title_grey));
    binding.outputBackground
        .setBackgroundColor(ContextCompat
            .getColor(getActivity(), R.color.dashboard_title_grey));
    binding.divider
        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.disabled_title_grey));
  }

  @Override
  public void onSaveClicked() {
    if (getActivity() == null) {
      return;
    }
    // Undoes onInputChanged: the result views are enabled again and the title, background and
    // divider take the blue and divider colours.
    binding.resultTitleText.setEnabled(true);
    binding.resultText.setEnabled(true);
    binding.resultUnitsText.setEnabled(true);
    binding.resultTitleText1.setEnabled(true);
    binding.resultText1.setEnabled(true);
    binding.resultUnitsText1.setEnabled(true);
    binding.outputTitle.setEnabled(true);
    binding.outputTitle
        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.lightBlue));
    binding.outputBackground
        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.darkBlue));
    binding.divider
        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.output_divider_line));
  }

  @Override
  public void onPartAValid() {
    if (getActivity() == null) {
      return;
    }
    // Hides part A's error and restores the valid border on componentBInput, the same view that
    // onPartAInvalid marks.
    binding.componentBErrorText.setVisibility(View.INVISIBLE);
    binding.componentBInput.setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.valid_edit_text_border));
  }
}
