/*
 * Shows the application weight inputs and result in a data-bound layout, with a toolbar whose up
 * arrow goes back. onCreate inflates the layout, attaches an ApplicationWeightViewModel built by
 * its factory, sets up the toolbar and then calls bindUnitLabels. The boolean a_2.a returns for
 * "SI_unit_selected" picks one of two key sets, millimetre/gram or inch/ounce, so each shown value
 * is paired with the unit label of the same branch. The units menu item stays visible but
 * disabled, and every ApplicationCallback method is empty.
 */
package com.alveren.intellicoating.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;

import com.b.a.a.a_2;
import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.ApplicationCallback;
import com.alveren.intellicoating.databinding.AppWeightOutputBinding;
import com.alveren.intellicoating.factory.ApplicationWeightViewModelFactory;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.viewmodel.ApplicationWeightViewModel;

/**
 * Activity corresponding to the layout holding the specific input and output fields
 * of the Application Weight calculation.
 */
public class AppWeightOutputActivity extends BaseActivity implements ApplicationCallback
{

    /**
     * Assigned in onCreate before bindUnitLabels runs; every view access in this class relies on
     * that order.
     */
    private AppWeightOutputBinding binding;
    /**
     * Created through ApplicationWeightViewModelFactory and handed to the layout; this class makes
     * no further calls on it.
     */
    private ApplicationWeightViewModel viewModel;

    /**
     * Fills four input values, the result value and all five unit labels from one branch, then
     * appends a symbol string to each of the four input titles.
     */
    private void bindUnitLabels()
    {
        String lengthString;
        String widthString;
        String uncoatedWeightString;
        String coatedWeightString;

        // True is passed as the second argument; a true result selects the keys ending in _mm/_g
        // with metric labels, false those ending in _in/_oz with imperial labels.
        if (a_2.a("SI_unit_selected", true))
        {
            // Each lookup passes the matching preset resource string as second argument; for
            // example "app_wt_sample_length_mm" is paired with sample_length_preset_mm.
            lengthString =  a_2.a("app_wt_sample_length_mm", getResources().getString(R.string.sample_length_preset_mm));
            widthString = a_2.a("app_wt_sample_width_mm", getResources().getString(R.string.sample_width_preset_mm));
            uncoatedWeightString = a_2.a("app_wt_uncoated_weight_g", getResources().getString(R.string.uncoated_weight_preset_g));
            coatedWeightString = a_2.a("app_wt_coated_weight_g", getResources().getString(R.string.coated_weight_preset_g));

            binding.lengthParamUnits.setText(getResources().getString(R.string.units_millimeter));
            binding.widthParamUnits.setText(getResources().getString(R.string.units_millimeter));
            binding.uncoatedWeightParamUnits.setText(getResources().getString(R.string.units_grams));
            binding.coatedWeightParamUnits.setText(getResources().getString(R.string.units_grams));
            // Html.fromHtml turns any markup in the area-unit resource into styled text instead of
            // showing the tags literally.
            binding.appWtParamUnits.setText(Html.fromHtml(getResources().getString(R.string.units_grams_square_metre)));

        }
        else
        {
            // Imperial branch: same four quantities under _in/_oz keys with the inch and ounce
            // presets.
            lengthString =  a_2.a("app_wt_sample_length_in", getResources().getString(R.string.sample_length_preset_inch));
            widthString = a_2.a("app_wt_sample_width_in", getResources().getString(R.string.sample_width_preset_inch));
            uncoatedWeightString = a_2.a("app_wt_uncoated_weight_oz", getResources().getString(R.string.uncoated_weight_preset_oz));
            coatedWeightString = a_2.a("app_wt_coated_weight_oz", getResources().getString(R.string.coated_weight_preset_oz));
            binding.lengthParamUnits.setText(getResources().getString(R.string.units_inch));
            binding.widthParamUnits.setText(getResources().getString(R.string.units_inch));
            binding.uncoatedWeightParamUnits.setText(getResources().getString(R.string.units_ounce));
            binding.coatedWeightParamUnits.setText(getResources().getString(R.string.units_ounce));
            // The result unit switches to the pounds-per-square-foot resource, also passed through
            // Html.fromHtml.
            binding.appWtParamUnits.setText(Html.fromHtml(getResources().getString(R.string.units_pounds_square_feet)));
        }

        // Only the four inputs go through ViewUtil.formatNumber with the application context; the
        // result below is shown as returned.
        binding.widthParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), widthString));
        binding.lengthParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), lengthString));
        binding.uncoatedWeightParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), uncoatedWeightString));
        binding.coatedWeightParamValue.setText(ViewUtil.formatNumber(getApplicationContext(), coatedWeightString));
        // The result key "app_wt_output" is the same in both unit branches, so only the label set
        // above tells which unit the number is in.
        binding.appWtParamValue.setText(a_2.a("app_wt_output", "0"));

        // The current title text is read back and extended, so every call adds the symbol again;
        // onCreate makes the single call.
        binding.lengthParamTitle.setText(binding.lengthParamTitle.getText().toString() + " " + getResources().getString(R.string.sampleLength_char));
        binding.widthParamTitle.setText(binding.widthParamTitle.getText().toString() + " " + getResources().getString(R.string.sampleWidth_char));
        binding.uncoatedWeightParamTitle.setText(binding.uncoatedWeightParamTitle.getText().toString() + " " + getResources().getString(R.string.uncoatedWeight_char));
        binding.coatedWeightParamTitle.setText(binding.coatedWeightParamTitle.getText().toString() + " " + getResources().getString(R.string.coatedWeight_char));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: the binding must exist before the view model is attached and before
        // bindUnitLabels touches its views.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_weight_output);

        // ViewModelProviders scopes the view model to this activity; the factory gets this
        // activity, which is an ApplicationCallback, plus the application context.
        viewModel = ViewModelProviders.of(this, new ApplicationWeightViewModelFactory(this, getApplicationContext()))
                                   .get(ApplicationWeightViewModel.class);
        binding.setViewModel(viewModel);
        binding.toolbarTitle.setText(getString(R.string.application_weight));
        this.setSupportActionBar(binding.toolbar);

        // getSupportActionBar returns the toolbar only after setSupportActionBar above; the custom
        // toolbarTitle replaces the built-in title.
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
        // The item stays in the toolbar, but setEnabled(false) makes taps on it do nothing, unlike
        // the home grid, where HomeActivity opens the units popup.
        super.onPrepareOptionsMenu(menu);
        // The units button stays visible but is disabled on this screen.
        menu.findItem(R.id.action_changeUnits).setVisible(true);
        menu.findItem(R.id.action_changeUnits).setEnabled(false);
        return true;

    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Navigating back to the Home page
        onBackPressed();
        return true;
    }

    @Override
    public void onReset()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onUnitChanged()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onSave()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onLoad()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onClear()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onCancel()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onConfirm()
    {
        // Nothing to do on this screen
    }

    /**
     * Empty like the other callbacks; back navigation comes from onSupportNavigateUp and the
     * default back behaviour.
     */
    @Override
    public void onBack()
    {
    }

    @Override
    public void onRefresh()
    {
        // Nothing to do on this screen
    }

    @Override
    public void onFinish()
    {
        // Nothing to do on this screen
    }
}
