/*
 * Runs the application-weight input screen: it binds an ApplicationWeightViewModel to the layout,
 * copies the view model's four LiveData strings into the four input fields, and reacts to its
 * save, cancel and calculate events. The ApplicationCallback methods come in show/hide pairs that
 * switch one error message and one input border each. configureUnits, called from the base class's
 * onCreateView, picks the millimetre/gram or inch/ounce ranges, unit labels and starting values.
 * Every branch between the two unit systems turns on a_2.a("SI_unit_selected", true). A single
 * shared instance is handed out, so its fields outlive each view and are reset in onDestroy.
 */
package com.alveren.intellicoating.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a_2;
import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.ApplicationCallback;
import com.alveren.intellicoating.databinding.ApplicationWeightBinding;
import com.alveren.intellicoating.inputrange.CoatingWeightRange;
import com.alveren.intellicoating.factory.ApplicationWeightViewModelFactory;
import com.alveren.intellicoating.util.TextUtil;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.view.activity.AppWeightOutputActivity;
import com.alveren.intellicoating.view.activity.ExpandImageActivity;
import com.alveren.intellicoating.viewmodel.ApplicationWeightViewModel;

import java.text.ParseException;

public class ApplicationWeightFragment extends UnitAwareFragment implements ApplicationCallback {

    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static ApplicationWeightFragment instance;
    private ApplicationWeightBinding binding;
    private ApplicationWeightViewModel viewModel;
    /**
     * Set by configureUnits and passed unchanged to every setInputValues call.
     */
    private CoatingWeightRange limits;
    private View rootView;

    public static ApplicationWeightFragment getInstance() {
        if(instance == null) {
            instance = new ApplicationWeightFragment();
        }
        return instance;
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when this view is destroyed, and
        // a later onCreateView registers fresh ones.
        viewModel.firstValue.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The raw text is written first, so an empty value leaves the field blank; only
                // non-empty strings are passed to ViewUtil.formatNumber, whose result replaces
                // them.
                binding.sampleWidthInput.setText(s);
                if(!s.isEmpty()) {
                    binding.sampleWidthInput.setText(ViewUtil.formatNumber(getContext(), s));
                }
            }
        });

        viewModel.secondValue.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.uncoatedWeightInput.setText(s);
                if(!s.isEmpty()) {
                    binding.uncoatedWeightInput.setText(ViewUtil.formatNumber(getContext(), s));
                }
            }
        });

        viewModel.thirdValue.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.coatedWeightInput.setText(s);
                if(!s.isEmpty()) {
                    binding.coatedWeightInput.setText(ViewUtil.formatNumber(getContext(), s));
                }
            }
        });

        viewModel.fourthValue.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.sampleLengthInput.setText(s);
                if(!s.isEmpty()) {
                    binding.sampleLengthInput.setText(ViewUtil.formatNumber(getContext(), s));
                }
            }
        });
        // A true value reloads the preset strings for the current unit system, ignoring stored
        // values, with the same limits; false does nothing.
        viewModel.saveClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {

                    if (a_2.a("SI_unit_selected", true)) {
                        viewModel.setInputValues(
                                getResources().getString(R.string.sample_length_preset_mm),
                                getResources().getString(R.string.sample_width_preset_mm),
                                getResources().getString(R.string.uncoated_weight_preset_g),
                                getResources().getString(R.string.coated_weight_preset_g),
                                limits);
                    } else {
                        viewModel.setInputValues(
                                getResources().getString(R.string.sample_length_preset_inch),
                                getResources().getString(R.string.sample_width_preset_inch),
                                getResources().getString(R.string.uncoated_weight_preset_oz),
                                getResources().getString(R.string.coated_weight_preset_oz),
                                limits);
                    }
                }
            }
        });

        // A true value opens ExpandImageActivity and passes the drawable resource id, not an
        // image, under the "img" extra.
        viewModel.cancelClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    Intent expandIntent = new Intent(getActivity(), ExpandImageActivity.class);
                    expandIntent.putExtra("img", R.drawable.app_weight_enlarged);
                    startActivity(expandIntent);
                }
            }
        });

        // Parses the sample-length and coated-weight fields with the context's number format. If
        // either fails, the trace is printed and nothing on screen changes.
        viewModel.calculateClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                if (aBoolean) {
                    Number sampleLegthInput = null;
                    Number coatedWeightInput = null;
                    try {
                        sampleLegthInput = ViewUtil.getNumberFormat(getContext()).parse(binding.sampleLengthInput.getText().toString());
                        coatedWeightInput = ViewUtil.getNumberFormat(getContext()).parse(binding.coatedWeightInput.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Equal values also count as an error: with 10 in coated weight and 10 in
                    // sample length, the error text and invalid border are shown and no result is
                    // produced.
                    if (coatedWeightInput.doubleValue() >= sampleLegthInput.doubleValue()) {
                        binding.coatedWeightErrorMsg.setVisibility(View.VISIBLE);
                        binding.sampleLengthInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));
                        binding.coatedWeightErrorMsg.setText(getResources().getString(R.string.coated_wt_larger));
                        ViewUtil.showError(getActivity(), getResources().getString(R.string.coated_wt_larger));
                    } else {
                        // Hides the coated-weight error that the branch above may have shown
                        // earlier.
                        onBack();
                        String inputValue = viewModel.secondaryValue.getValue();

                        // numberFormat comes from UnitAwareFragment (English, no grouping, at most
                        // three fraction digits), so 12345.6789 becomes "12345.679" whatever the
                        // device locale.
                        String outputValue = numberFormat.format(Double.valueOf(inputValue));

                        // The text is handed to a_2.b before AppWeightOutputActivity is started.
                        a_2.b("app_wt_output", outputValue);

                        Intent intent = new Intent(getActivity(), AppWeightOutputActivity.class);
                        startActivity(intent);

                        // The same formatted text also appears in this screen's own result field.
                        binding.resultValue.setText(outputValue);

                        // Each field is parsed again and stored as String.valueOf of the Number,
                        // so locale text such as "1,5" is stored as "1.5", and a whole number
                        // parses as a Long, so "12" stays "12", not "12.0". The key names match
                        // those configureUnits passes to a_2.a as starting values.
                        try {

                            if (a_2.a("SI_unit_selected", true)) {
                                a_2.b("app_wt_sample_length_mm", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.sampleWidthInput.getText().toString())));
                                a_2.b("app_wt_sample_width_mm", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.uncoatedWeightInput.getText().toString())));
                                a_2.b("app_wt_uncoated_weight_g", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.coatedWeightInput.getText().toString())));
                                a_2.b("app_wt_coated_weight_g", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.sampleLengthInput.getText().toString())));
                            } else {
                                a_2.b("app_wt_sample_length_in", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.sampleWidthInput.getText().toString())));
                                a_2.b("app_wt_sample_width_in", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.uncoatedWeightInput.getText().toString())));
                                a_2.b("app_wt_uncoated_weight_oz", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.coatedWeightInput.getText().toString())));
                                a_2.b("app_wt_coated_weight_oz", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.sampleLengthInput.getText().toString())));
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the container
        // adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_application_weight, container, false);
        rootView = binding.getRoot();

        // The factory receives this fragment as the ApplicationCallback and the context. The
        // provider is scoped to the fragment, so within one fragment lifetime a recreated view
        // gets the same view model.
        viewModel = ViewModelProviders.of(this, new ApplicationWeightViewModelFactory(this, getContext())).get(ApplicationWeightViewModel.class);
        binding.setViewModel(viewModel);
        // binding and viewModel must both be set before the super call below, because it calls
        // configureUnits, which writes through both.
        observeViewModel();

        // the base class sets up the number format, the units and the options menu
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * The shared instance outlives this screen, so it lets go of the screen's views and view
     * model, which hold the activity. The next onCreateView makes them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        rootView = null;
        viewModel = null;
    }

    /**
     * Only delegates; no setup depends on the activity here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called from UnitAwareFragment.onCreateView. CoatingWeightRange takes the four minimums
     * first, then the four maximums, in the same field order in both branches.
     */
    @Override
    public void configureUnits() {
        if (a_2.a("SI_unit_selected", true)) {
            limits = new CoatingWeightRange(getResources().getString(R.string.sample_length_min_mm),
                    getResources().getString(R.string.sample_width_min_mm),
                    getResources().getString(R.string.uncoated_weight_min_mm),
                    getResources().getString(R.string.coated_weight_min_mm),
                    getResources().getString(R.string.sample_length_max_mm),
                    getResources().getString(R.string.sample_width_max_mm),
                    getResources().getString(R.string.uncoated_weight_max_mm),
                    getResources().getString(R.string.coated_weight_max_mm));

            binding.sampleLengthUnits.setText(getResources().getString(R.string.units_millimeter));
            binding.sampleWidthUnits.setText(getResources().getString(R.string.units_millimeter));
            binding.uncoatedWeightUnits.setText(getResources().getString(R.string.units_grams));
            binding.coatedWeightUnits.setText(getResources().getString(R.string.units_grams));
            // Html.fromHtml renders the 2 as a small superscript so the label reads as grams per
            // square metre.
            binding.resultUnits.setText(Html.fromHtml("g/m<sup><small>2</small></sup>"));

            // Each a_2.a call gets a stored-value key plus the matching preset resource string;
            // the results seed the view model together with the new limits.
            viewModel.setInputValues(a_2.a("app_wt_sample_length_mm", getActivity().getResources().getString(R.string.sample_length_preset_mm)),
                    a_2.a("app_wt_sample_width_mm", getResources().getString(R.string.sample_width_preset_mm)),
                    a_2.a("app_wt_uncoated_weight_g", getResources().getString(R.string.uncoated_weight_preset_g)),
                    a_2.a("app_wt_coated_weight_g", getResources().getString(R.string.coated_weight_preset_g)),
                    limits);
        } else {
            limits = new CoatingWeightRange(getResources().getString(R.string.sample_length_min_inch),
                    getResources().getString(R.string.sample_width_min_inch),
                    getResources().getString(R.string.uncoated_weight_min_oz),
                    getResources().getString(R.string.coated_weight_min_oz),
                    getResources().getString(R.string.sample_length_max_inch),
                    getResources().getString(R.string.sample_width_max_inch),
                    getResources().getString(R.string.uncoated_weight_max_oz),
                    getResources().getString(R.string.coated_weight_max_oz));

            binding.sampleLengthUnits.setText(getResources().getString(R.string.units_inch));
            binding.sampleWidthUnits.setText(getResources().getString(R.string.units_inch));
            binding.uncoatedWeightUnits.setText(getResources().getString(R.string.units_ounce));
            binding.coatedWeightUnits.setText(getResources().getString(R.string.units_ounce));
            binding.resultUnits.setText(getResources().getString(R.string.units_pounds_square_feet));

            viewModel.setInputValues(a_2.a("app_wt_sample_length_in", getResources().getString(R.string.sample_length_preset_inch)),
                    a_2.a("app_wt_sample_width_in", getResources().getString(R.string.sample_width_preset_inch)),
                    a_2.a("app_wt_uncoated_weight_oz", getResources().getString(R.string.uncoated_weight_preset_oz)),
                    a_2.a("app_wt_coated_weight_oz", getResources().getString(R.string.coated_weight_preset_oz)),
                    limits);
        }
    }

    /**
     * Shows the sample-length error text and sets an invalid border; onSave undoes both.
     */
    @Override
    public void onReset() {
        binding.sampleLengthErrorMsg.setVisibility(View.VISIBLE);
        if (getActivity() == null) {
            return;
        }
        binding.sampleWidthInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));

        if (a_2.a("SI_unit_selected", true)) {
            // TextUtil.joinParts receives the error prefix, the locale-formatted minimum and
            // maximum, and the "and" word to build the range message.
            binding.sampleLengthErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_length_min_mm)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_length_max_mm)),
                    getResources().getString(R.string.and)));
        } else {
            binding.sampleLengthErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_length_min_inch)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_length_max_inch)),
                    getResources().getString(R.string.and)));
        }
    }

    /**
     * Hides the sample-length error and restores the valid border, undoing onReset.
     */
    @Override
    public void onSave() {
        // ContextCompat.getDrawable needs the activity, so a detached fragment returns early
        // without touching any view.
        if (getActivity() == null) {
            return;
        }
        binding.sampleLengthErrorMsg.setVisibility(View.INVISIBLE);
        binding.sampleWidthInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
    }

    /**
     * Shows the sample-width error with its min–max range and an invalid border; onFinish undoes
     * both.
     */
    @Override
    public void onLoad() {
        if (getActivity() == null) {
            return;
        }
        binding.sampleWidthErrorMsg.setVisibility(View.VISIBLE);
        binding.uncoatedWeightInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));

        if (a_2.a("SI_unit_selected", true)) {
            binding.sampleWidthErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_width_min_mm)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_width_max_mm)),
                    getResources().getString(R.string.and)));
        } else {
            binding.sampleWidthErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_width_min_inch)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.sample_width_max_inch)),
                    getResources().getString(R.string.and)));
        }
    }

    /**
     * Shows the uncoated-weight error with its range and an invalid border; onConfirm undoes both.
     */
    @Override
    public void onClear() {
        if (getActivity() == null) {
            return;
        }
        binding.uncoatedWeightErrorMsg.setVisibility(View.VISIBLE);
        binding.coatedWeightInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));

        if (a_2.a("SI_unit_selected", true)) {
            binding.uncoatedWeightErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.uncoated_weight_min_mm)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.uncoated_weight_max_mm)),
                    getResources().getString(R.string.and)));
        } else {
            binding.uncoatedWeightErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.uncoated_weight_min_oz)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.uncoated_weight_max_oz)),
                    getResources().getString(R.string.and)));
        }
    }

    /**
     * Shows the coated-weight error with its range and an invalid border; onBack undoes both.
     */
    @Override
    public void onCancel() {
        if (getActivity() == null) {
            return;
        }
        binding.coatedWeightErrorMsg.setVisibility(View.VISIBLE);
        binding.sampleLengthInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));

        if (a_2.a("SI_unit_selected", true)) {
            binding.coatedWeightErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.coated_weight_min_mm)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.coated_weight_max_mm)),
                    getResources().getString(R.string.and)));
        } else {
            binding.coatedWeightErrorMsg.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.coated_weight_min_oz)),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.coated_weight_max_oz)), getResources().getString(R.string.and)));
        }
    }

    /**
     * Hides the uncoated-weight error and restores the valid border, undoing onClear.
     */
    @Override
    public void onConfirm() {
        if (getActivity() == null) {
            return;
        }
        binding.uncoatedWeightErrorMsg.setVisibility(View.INVISIBLE);
        binding.coatedWeightInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
    }

    /**
     * Hides the coated-weight error and restores the valid border, undoing onCancel; the calculate
     * observer also calls it before showing a result.
     */
    @Override
    public void onBack() {
        if (getActivity() == null) {
            return;
        }
        binding.coatedWeightErrorMsg.setVisibility(View.INVISIBLE);
        binding.sampleLengthInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
    }

    /**
     * Disables six views; onRefresh re-enables exactly the same six.
     */
    @Override
    public void onUnitChanged() {
        binding.calciImage.setEnabled(false);
        binding.rootLayout.setEnabled(false);
        binding.toolTitle.setEnabled(false);
        binding.resultTitle.setEnabled(false);
        binding.resultValue.setEnabled(false);
        binding.resultUnits.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        binding.calciImage.setEnabled(true);
        binding.rootLayout.setEnabled(true);
        binding.toolTitle.setEnabled(true);
        binding.resultTitle.setEnabled(true);
        binding.resultValue.setEnabled(true);
        binding.resultUnits.setEnabled(true);
    }

    /**
     * Hides the sample-width error and restores the valid border, undoing onLoad.
     */
    @Override
    public void onFinish() {
        if (getActivity() == null) {
            return;
        }
        binding.sampleWidthErrorMsg.setVisibility(View.INVISIBLE);
        binding.uncoatedWeightInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
    }
}
