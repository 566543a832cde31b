/*
 * Shows the coil length inputs and result in a data-bound layout with a back-enabled toolbar.
 * onCreate inflates the layout, attaches a CoilLengthViewModel built through
 * CoilLengthViewModelFactory, configures the toolbar and calls bindUnitLabels once. bindUnitLabels
 * uses the a_2.a result for "SI_unit_selected" to pick millimetre keys with a metres result label,
 * or inch keys with a feet result label. The units menu item is shown but disabled, and every
 * CoilCallback method is empty.
 */
package com.alveren.intellicoating.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.b.a.a.a_2;
import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.CoilCallback;
import com.alveren.intellicoating.databinding.CoilLengthOutputBinding;
import com.alveren.intellicoating.factory.CoilLengthViewModelFactory;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.viewmodel.CoilLengthViewModel;

/**
 * This class renders the inputs and the result of the coil length calculation.
 * It extends the BaseActivity and implements the CoilCallback interface
 */
public class CoilLengthOutputActivity extends BaseActivity implements CoilCallback
{

    //region Global Members //

    private CoilLengthViewModel viewModel;
    /**
     * Set in onCreate before bindUnitLabels; it is null until then.
     */
    private CoilLengthOutputBinding binding;


    /**
     * Fills three input values, the material length result and four unit labels, then appends a
     * symbol string to all four titles, result title included.
     */
    private void bindUnitLabels()
    {
        String outerDiameterString;
        String coreDiameterString;
        String matThicknessString;

        // True is passed as the second argument; the result decides between the _mm and _in key
        // sets below.
        if (a_2.a("SI_unit_selected", true))
        {
            // Each key comes with its metric preset resource as second argument, e.g.
            // "coil_length_out_dia_mm" with outer_diameter_preset_mm.
            outerDiameterString = a_2.a("coil_length_out_dia_mm", getResources().getString(R.string.outer_diameter_preset_mm));
            coreDiameterString = a_2.a("coil_length_core_dia_mm", getResources().getString(R.string.core_diameter_preset_mm));
            matThicknessString = a_2.a("coil_length_mat_thick_mm", getResources().getString(R.string.material_thickness_preset_mm));

            binding.outerDiaParamUnits.setText(getResources().getString(R.string.units_millimeter));
            binding.coreDiaParamUnits.setText(getResources().getString(R.string.units_millimeter));
            binding.materialThicknessParamUnits.setText(getResources().getString(R.string.units_millimeter));
            // The result unit is metres while the inputs are millimetres, so the shown length is
            // in a different unit than its inputs.
            binding.materialLengthParamUnits.setText(getResources().getString(R.string.units_metres));

        }
        else
        {
            // Imperial branch: inch keys and presets, with feet as the result unit.
            outerDiameterString = a_2.a("coil_length_out_dia_in", getResources().getString(R.string.outer_diameter_preset_in));
            coreDiameterString = a_2.a("coil_length_core_dia_in", getResources().getString(R.string.core_diameter_preset_in));
            matThicknessString = a_2.a("coil_length_mat_thick_in", getResources().getString(R.string.material_thickness_preset_in));

            binding.outerDiaParamUnits.setText(getResources().getString(R.string.units_inch));
            binding.coreDiaParamUnits.setText(getResources().getString(R.string.units_inch));
            binding.materialThicknessParamUnits.setText(getResources().getString(R.string.units_inch));
            binding.materialLengthParamUnits.setText(getResources().getString(R.string.units_feet));
        }

        // Inputs go through ViewUtil.formatNumber; the result on "coil_length_mat_length" is set
        // as returned, with "0" as second argument, and that key is shared by both branches.
        binding.coreDiaParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), coreDiameterString));
        binding.outerDiaParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), outerDiameterString));
        binding.materialThicknessParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), matThicknessString));
        binding.materialLengthParamValue.setText(a_2.a("coil_length_mat_length", "0"));

        // Titles are extended from their current text, so each call appends the symbol again; only
        // onCreate calls this method.
        binding.coreDiaParamTitle.setText(binding.coreDiaParamTitle.getText().toString() + " " + getResources().getString(R.string.core_diameter_char));
        binding.outerDiaParamTitle.setText(binding.outerDiaParamTitle.getText().toString() + " " + getResources().getString(R.string.outer_diameter_char));
        binding.materialThicknessParamTitle.setText(binding.materialThicknessParamTitle.getText().toString() + " " + getResources().getString(R.string.material_thickness_char));
        binding.materialLengthParamTitle.setText(binding.materialLengthParamTitle.getText().toString() + " " + getResources().getString(R.string.material_length_char));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the view model is set on it and before bindUnitLabels
        // uses its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coil_lengthoutput);

        // The factory receives this activity, a CoilCallback, and the application context;
        // ViewModelProviders ties the view model to this activity.
        viewModel = ViewModelProviders.of(this, new CoilLengthViewModelFactory(this, getApplicationContext()))
                .get(CoilLengthViewModel.class);
        binding.setViewModel(viewModel);
        binding.toolbarTitle.setText(getString(R.string.coil_length));
        // getSupportActionBar below is usable only after this call.
        this.setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        bindUnitLabels();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // App Bar menu holding the units toggle
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.units_menu, menu);
        return true;    // true counts as successfully having created menu
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // setVisible returns the MenuItem, so setEnabled applies to the same item: visible but
        // ignoring taps.
        menu.findItem(R.id.action_changeUnits).setVisible(true).setEnabled(false);
        return true;

    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Navigating back to the homepage
        onBackPressed();
        return true;
    }

    /**
     * Each CoilCallback method is empty, so calls through the callback have no effect on this
     * screen.
     */
    @Override
    public void onCalculate()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onReset()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onUnitToggled()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onSave()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onInputChanged()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onClose()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onDone()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onShowHelp()
    {
        // Nothing to do on this screen
    }

}
