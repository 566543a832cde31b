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
import com.alveren.intellicoating.databinding.ImprintBinding;

/**
 * This Activity renders the Imprint and Privacy page of the app
 */
public class LegalActivity extends BaseActivity
{
    ImprintBinding binding;

    /**
     * The resource texts are parsed with Html.fromHtml. Only the privacy text gets
     * LinkMovementMethod, so only its links respond to taps.
     */
    private void setupText()
    {
        binding.versionLabel.setText(Html.fromHtml(getString(R.string.version_privacy)) + " 1.0.1");
        binding.imprintLink.setText(Html.fromHtml(getString(R.string.imprint)), TextView.BufferType.SPANNABLE);
        binding.privacyOnePager.setText(Html.fromHtml(getString(R.string.privacy_one_pager)), TextView.BufferType.SPANNABLE);
        binding.privacyOnePager.setMovementMethod(LinkMovementMethod.getInstance());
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

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_legal);

        binding.toolbarTitle.setText(getString(R.string.privacy));
        // The toolbar must be the action bar before getSupportActionBar() is called below.
        this.setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupText();
    }

    @SuppressLint("ResourceType")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // App Bar menu holding the units toggle
        MenuInflater inflater = getMenuInflater();
        // The same units menu is inflated as on the other screens, so the toolbar shows the same
        // item.
        inflater.inflate(R.menu.units_menu, menu);
        return true;    // true counts as successfully having created menu
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // The units item is shown but disabled on this page.
        menu.findItem(R.id.action_changeUnits).setVisible(true).setEnabled(false);
        return true;

    }
}
