package com.alveren.intellicoating.view.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.databinding.TermsOfUseBinding;

/**
 * This activity renders the Terms of Use page of the Application
 */
public class TermsOfUse extends BaseActivity
{

    //region global members //

    private TermsOfUseBinding binding;

    //endregion //

    //region Utility methods //

    private void setupText()
    {
        // The terms text is parsed as HTML into a spannable, and LinkMovementMethod makes its
        // links respond to taps.
        binding.termsOfUseLabel.setText(Html.fromHtml(getString(R.string.terms_of_use_text)), TextView.BufferType.SPANNABLE);
        binding.termsOfUseLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Action for navigating up (or back) on the App Bar (i.e. go to the previous screen, not the home screen)

        // This is the same as calling onBackPressed() but use this because it's part of the AppCompatActivity
        super.onBackPressed();

        // Returning true tells the framework that the up navigation was handled.
        return true;
    }

    //endregion //

    //region Lifecycle handlers //

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_use);

        binding.toolbarTitle.setText(getString(R.string.terms_of_use));
        // The toolbar must be the action bar before getSupportActionBar() is called below.
        this.setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupText();
    }

    //endregion //

    //region Menu Item creation and selection //

    @SuppressLint("ResourceType")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // App Bar menu holding the units toggle
        MenuInflater inflater = getMenuInflater();
        // The same units menu is inflated as on the other screens, so the toolbar looks the same.
        inflater.inflate(R.menu.units_menu, menu);

        return true;    // true counts as successfully having created menu
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The units toggle is shown but disabled on this page.
        menu.findItem(R.id.action_changeUnits).setVisible(true).setEnabled(false);
        return true;

    }
    //endregion //

}
