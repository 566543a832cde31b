/*
 * Lets the user enter an outer diameter, a core diameter and a material thickness, shows a
 * computed material length, and passes the inputs to a_2.b under unit-specific keys. The view
 * model publishes LiveData events and values, and observeViewModel, registered in onCreateView,
 * turns them into text updates, preset loading, validation and navigation to
 * CoilLengthOutputActivity. configureUnits picks millimetre or inch limits, presets and unit
 * labels from the SI_unit_selected check. The callback methods show or hide per-field range errors
 * and enable or disable the result area. One shared instance persists between uses, and onDestroy
 * clears its view-related fields.
 */
package com.alveren.intellicoating.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a_2;
import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.CoilCallback;
import com.alveren.intellicoating.databinding.CoilLengthBinding;
import com.alveren.intellicoating.factory.CoilLengthViewModelFactory;
import com.alveren.intellicoating.inputrange.CoilLengthLimits;
import com.alveren.intellicoating.util.TextUtil;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.view.activity.CoilLengthOutputActivity;
import com.alveren.intellicoating.view.activity.ExpandImageActivity;
import com.alveren.intellicoating.viewmodel.CoilLengthViewModel;

import java.text.ParseException;

/**
 * Fragment for the coil length calculation: takes the outer diameter, core diameter and material thickness
 * and shows the resulting material length.
 */
public class CoilLengthFragment extends UnitAwareFragment implements CoilCallback
{
    /**
     * Set in onCreateView before observeViewModel runs, because every observer writes to the bound
     * views; cleared in onDestroy.
     */
    private CoilLengthBinding binding;
    private View rootView;
    private CoilLengthViewModel viewModel;
    /**
     * Range limits for the current unit system. Only configureUnits assigns it, and the start
     * handler passes whatever configureUnits last built, so it stays null until configureUnits has
     * run.
     */
    private CoilLengthLimits limits;
    /**
     * Created lazily by getInstance and not reset in onDestroy, so later calls return the same
     * object with its old field values.
     */
    private static CoilLengthFragment instance;

    /**
     * Returns the same fragment on every call after the first; the null check and assignment are
     * not synchronized, so they assume a single calling thread.
     */
    public static CoilLengthFragment getInstance()
    {
        if (instance == null)
        {
            instance = new CoilLengthFragment();
        }

        return instance;
    }

    /**
     * Registers one observer per view-model LiveData, each scoped to the view lifecycle so it
     * stops with the view. Needs binding and viewModel to be set and a view lifecycle to exist,
     * which holds inside onCreateView after inflation.
     */
    private void observeViewModel()
    {
        viewModel.clearClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                // Only a true emission opens the enlarged coil image; false is ignored.
                if (aBoolean)
                {
                    // ExpandImageActivity gets the drawable resource id under the extra key img.
                    Intent intent = new Intent(getActivity(), ExpandImageActivity.class);
                    intent.putExtra("img", R.drawable.coil_length_enlarged);
                    startActivity(intent);
                }
            }
        });

        viewModel.firstValue.observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String value)
            {
                // The raw value is written first so an empty string clears the field; only a
                // non-empty value is then replaced with the text from ViewUtil.formatNumber.
                binding.outerDiameterInput.setText(value);

                if (!value.isEmpty())
                {
                    binding.outerDiameterInput.setText(ViewUtil.formatNumber(getContext(), value));
                }
            }
        });

        viewModel.secondValue.observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String value)
            {
                // Same raw-then-formatted update as the outer diameter: empty clears the field,
                // anything else is shown formatted.
                binding.coreDiameterInput.setText(value);

                if (!value.isEmpty())
                {
                    binding.coreDiameterInput.setText(ViewUtil.formatNumber(getContext(), value));
                }
            }
        });

        viewModel.thirdValue.observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String value)
            {
                // Same raw-then-formatted update for the material thickness field.
                binding.materialThicknessInput.setText(value);

                if (!value.isEmpty())
                {
                    binding.materialThicknessInput.setText(ViewUtil.formatNumber(getContext(), value));
                }
            }
        });

        viewModel.startClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    // Resets the three inputs to the built-in preset strings of the active unit
                    // system, not to the stored values configureUnits uses, and passes the current
                    // limits along.
                    if (a_2.a("SI_unit_selected", true))
                    {
                        viewModel.setInputValues(getResources().getString(R.string.outer_diameter_preset_mm),
                            getResources().getString(R.string.core_diameter_preset_mm),
                            getResources().getString(R.string.material_thickness_preset_mm), limits);
                    }
                    else
                    {
                        viewModel.setInputValues(getResources().getString(R.string.outer_diameter_preset_in),
                            getResources().getString(R.string.core_diameter_preset_in),
                            getResources().getString(R.string.material_thickness_preset_in), limits);
                    }
                }
            }
        });

        viewModel.saveClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    // Both stay null only when parsing throws, and that path returns before they
                    // are used.
                    Number outerDia = null;
                    Number coreDia = null;

                    try
                    {
                        // Only the two diameters are parsed here; the thickness is not checked by
                        // this handler. A text NumberFormat.parse cannot read, such as an empty
                        // field, raises ParseException, and the handler prints the trace and
                        // returns with no error display and no navigation.
                        outerDia = ViewUtil.getNumberFormat(getContext()).parse(binding.outerDiameterInput.getText().toString());
                        coreDia = ViewUtil.getNumberFormat(getContext()).parse(binding.coreDiameterInput.getText().toString());
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                        return;
                    }

                    // the outer diameter has to be larger than the core diameter
                    if (outerDia.doubleValue() <= coreDia.doubleValue())
                    {
                        // Equal values fail as well: outer 500 and core 500 give 500 <= 500, so
                        // the error goes on the outer diameter field and the output screen is not
                        // opened.
                        ViewUtil.showError(getActivity(), getActivity().getResources().getString(R.string.outer_dia_larger));
                        binding.outerDiameterError.setVisibility(View.VISIBLE);
                        binding.outerDiameterError.setText(R.string.outer_dia_larger);
                        binding.outerDiameterInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));
                        return;
                    }

                    // Passing the check clears any earlier outer-diameter error and restores the
                    // valid border before the output screen opens.
                    onUnitToggled();
                    Intent intent = new Intent(getActivity(), CoilLengthOutputActivity.class);
                    startActivity(intent);
                    binding.outerDiameterError.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.lengthText.observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String value)
            {
                // value must be a plain decimal string that Double.valueOf accepts; it is
                // reformatted with the numberFormat field, which this class does not declare,
                // before being shown and stored.
                String valueFormatted = numberFormat.format(Double.valueOf(value));

                binding.materialLengthOutput.setText(valueFormatted);

                // The formatted length, not the raw value, is what goes to a_2.b under
                // coil_length_mat_length.
                a_2.b("coil_length_mat_length", valueFormatted);

                try
                {
                    // Each input is parsed and handed to a_2.b as String.valueOf of the parsed
                    // Number, under mm or in keys by the SI_unit_selected check; configureUnits
                    // passes the same keys to a_2.a with the matching preset as second argument.
                    if (a_2.a("SI_unit_selected", true))
                    {
                        a_2.b("coil_length_out_dia_mm", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.outerDiameterInput.getText().toString())));
                        a_2.b("coil_length_core_dia_mm", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.coreDiameterInput.getText().toString())));
                        a_2.b("coil_length_mat_thick_mm", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.materialThicknessInput.getText().toString())));
                    }
                    else
                    {
                        a_2.b("coil_length_out_dia_in", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.outerDiameterInput.getText().toString())));
                        a_2.b("coil_length_core_dia_in", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.coreDiameterInput.getText().toString())));
                        a_2.b("coil_length_mat_thick_in", String.valueOf(ViewUtil.getNumberFormat(getContext()).parse(binding.materialThicknessInput.getText().toString())));
                    }
                }
                catch (ParseException e)
                {
                    // When a field fails to parse, the fields before it have already gone to a_2.b
                    // and the rest are skipped; the displayed length stays as set above.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chooses the unit system with a_2.a("SI_unit_selected", true): millimetre inputs go with a
     * length in metres, inch inputs with a length in feet. Each input comes from a_2.a under its
     * unit-specific key with the preset string as second argument, so millimetre and inch values
     * stay apart. Uses viewModel and binding, so it needs a created view.
     */
    @Override
    public void configureUnits()
    {
        if (a_2.a("SI_unit_selected", true))
        {
            // Argument order is outer min, outer max, core min, core max, thickness min, thickness
            // max, all as resource strings.
            limits = new CoilLengthLimits(getResources().getString(R.string.outer_diameter_min_mm), getResources().getString(R.string.outer_diameter_max_mm),
                getResources().getString(R.string.core_diameter_min_mm), getResources().getString(R.string.core_diameter_max_mm),
                getResources().getString(R.string.material_thickness_min_mm), getResources().getString(R.string.material_thickness_max_mm));

            viewModel.setInputValues(a_2.a("coil_length_out_dia_mm", getResources().getString(R.string.outer_diameter_preset_mm)),
                a_2.a("coil_length_core_dia_mm", getResources().getString(R.string.core_diameter_preset_mm)),
                a_2.a("coil_length_mat_thick_mm", getResources().getString(R.string.material_thickness_preset_mm)),
                limits);

            binding.outerDiameterUnit.setText(getResources().getString(R.string.units_millimeter));
            binding.coreDiameterUnit.setText(getResources().getString(R.string.units_millimeter));
            binding.materialThicknessUnit.setText(getResources().getString(R.string.units_millimeter));
            binding.materialLengthUnit.setText(getResources().getString(R.string.units_metres));
        }
        else
        {
            limits = new CoilLengthLimits(getResources().getString(R.string.outer_diameter_min_in), getResources().getString(R.string.outer_diameter_max_in),
                getResources().getString(R.string.core_diameter_min_in), getResources().getString(R.string.core_diameter_max_in),
                getResources().getString(R.string.material_thickness_min_in), getResources().getString(R.string.material_thickness_max_in));

            viewModel.setInputValues(a_2.a("coil_length_out_dia_in", getResources().getString(R.string.outer_diameter_preset_in)),
                a_2.a("coil_length_core_dia_in", getResources().getString(R.string.core_diameter_preset_in)),
                a_2.a("coil_length_mat_thick_in", getResources().getString(R.string.material_thickness_preset_in)),
                limits);

            binding.outerDiameterUnit.setText(getResources().getString(R.string.units_inch));
            binding.coreDiameterUnit.setText(getResources().getString(R.string.units_inch));
            binding.materialThicknessUnit.setText(getResources().getString(R.string.units_inch));
            binding.materialLengthUnit.setText(getResources().getString(R.string.units_feet));
        }
    }

    /**
     * Marks the core diameter field invalid: error text, invalid border and invalid icon shown,
     * valid icon hidden. The message joins error_msg, the formatted min and max for the current
     * unit and the and string through TextUtil.joinParts.
     */
    @Override
    public void onCalculate()
    {
        // Visibility is set even when detached; the border, icons and text need the activity or
        // its resources, so they are skipped without one.
        binding.coreDiameterError.setVisibility(View.VISIBLE);

        if (getActivity() != null)
        {
            binding.coreDiameterInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));
            binding.coreDiameterInvalidIcon.setVisibility(View.VISIBLE);
            binding.coreDiameterValidIcon.setVisibility(View.INVISIBLE);

            if (a_2.a("SI_unit_selected", true))
            {
                binding.coreDiameterError.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.core_diameter_min_mm)), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.core_diameter_max_mm)), getResources().getString(R.string.and)));
            }
            else
            {
                binding.coreDiameterError.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg),
                    ViewUtil.formatNumber(getContext(), getResources().getString(R.string.core_diameter_min_in)), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.core_diameter_max_in)),
                    getResources().getString(R.string.and)));
            }
        }
    }

    /**
     * Same invalid-state display as onCalculate, applied to the material thickness field with the
     * thickness limits.
     */
    @Override
    public void onSave()
    {
        binding.materialThicknessError.setVisibility(View.VISIBLE);

        if (getActivity() != null)
        {
            binding.materialThicknessInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));
            binding.materialThicknessInvalidIcon.setVisibility(View.VISIBLE);
            binding.materialThicknessValidIcon.setVisibility(View.INVISIBLE);

            if (a_2.a("SI_unit_selected", true))
            {
                binding.materialThicknessError.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.material_thickness_min_mm)), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.material_thickness_max_mm)), getResources().getString(R.string.and)));
            }
            else
            {
                binding.materialThicknessError.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.material_thickness_min_in)), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.material_thickness_max_in)), getResources().getString(R.string.and)));
            }
        }
    }

    /**
     * Disables the reset button, title and material length row; onClose enables the same five
     * views again.
     */
    @Override
    public void onInputChanged()
    {
        binding.resetButton.setEnabled(false);
        binding.titleText.setEnabled(false);
        binding.materialLengthLabel.setEnabled(false);
        binding.materialLengthOutput.setEnabled(false);
        binding.materialLengthUnit.setEnabled(false);
    }

    /**
     * Clears the material thickness error shown by onSave and restores the valid border.
     */
    @Override
    public void onDone()
    {
        binding.materialThicknessError.setVisibility(View.INVISIBLE);

        if (getActivity() != null)
            binding.materialThicknessInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
    }

    /**
     * Shows the outer diameter range error; unlike the core and thickness cases there are no valid
     * or invalid icons to switch.
     */
    @Override
    public void onShowHelp()
    {
        binding.outerDiameterError.setVisibility(View.VISIBLE);

        if (getActivity() != null)
        {
            binding.outerDiameterInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.invalid_edit_text_border));

            if (a_2.a("SI_unit_selected", true))
            {
                binding.outerDiameterError.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.outer_diameter_min_mm)), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.outer_diameter_max_mm)), getResources().getString(R.string.and)));
            }
            else
            {
                binding.outerDiameterError.setText(TextUtil.joinParts(getResources().getString(R.string.error_msg), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.outer_diameter_min_in)), ViewUtil.formatNumber(getContext(), getResources().getString(R.string.outer_diameter_max_in)), getResources().getString(R.string.and)));
            }
        }
    }

    /**
     * Clears the outer diameter error set by onShowHelp or by the diameter check in the save
     * handler, which also calls this directly before opening the output screen.
     */
    @Override
    public void onUnitToggled()
    {
        binding.outerDiameterError.setVisibility(View.INVISIBLE);

        if (getActivity() != null)
            binding.outerDiameterInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
    }

    /**
     * Clears the core diameter error set by onCalculate and restores the valid border; the icons
     * keep the state onCalculate gave them.
     */
    @Override
    public void onReset()
    {
        binding.coreDiameterError.setVisibility(View.INVISIBLE);

        if (getActivity() != null)
        {
            binding.coreDiameterInput.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.valid_edit_text_border));
        }
    }

    @Override
    public void onClose()
    {
        binding.resetButton.setEnabled(true);
        binding.titleText.setEnabled(true);
        binding.materialLengthLabel.setEnabled(true);
        binding.materialLengthOutput.setEnabled(true);
        binding.materialLengthUnit.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coil_length, container, false);
        rootView = binding.getRoot();
        // The factory receives this fragment and getContext(), so the view model is tied to this
        // fragment's scope.
        viewModel = ViewModelProviders.of(this, new CoilLengthViewModelFactory(this, getContext())).get(CoilLengthViewModel.class);
        binding.setViewModel(viewModel);
        // Observers are registered before super.onCreateView runs, with the fragment's view as
        // lifecycle owner, so a recreated view does not add a second set.
        observeViewModel();
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // rootView is kept until onDestroy, so it is removed from any parent that still holds it.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    /**
     * The shared instance outlives this screen, so it lets go of the screen's views and view
     * model, which hold the activity. The next onCreateView makes them again.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        binding = null;
        rootView = null;
        viewModel = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
}
