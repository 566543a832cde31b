/*
 * Runs the home screen: a grid of four calculators and, once one is picked, a fragment container
 * that replaces the grid. The HomeViewModel drives navigation through LiveData:
 * selectedCalculatorIndex feeds showPage, while dismissClicked, legalClicked and termsClicked hide
 * the ad text, record navHidden or open LegalActivity and TermsOfUse. The grid's visibility is the
 * shared state that decides behaviour: the units popup only opens while the grid shows, and back
 * either returns from a fragment to the grid or, on the grid, needs two presses within two seconds
 * to finish. showPage and onBackPressed each switch the grid, container and toolbar in step, and
 * both use the fragment back stack.
 */
package com.alveren.intellicoating.view.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.MenuItem2;
import com.alveren.intellicoating.databinding.HomeBinding;
import com.alveren.intellicoating.inputrange.HeaderItem;
import com.alveren.intellicoating.inputrange.UnitItem;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.view.adapter.MenuUnitAdapter;
import com.alveren.intellicoating.view.adapter.ToolItemAdapter;
import com.alveren.intellicoating.view.fragment.ApplicationWeightFragment;
import com.alveren.intellicoating.view.fragment.CoilLengthFragment;
import com.alveren.intellicoating.view.fragment.FlowTimeFragment;
import com.alveren.intellicoating.view.fragment.MixingRatioFragment;
import com.alveren.intellicoating.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is the main activity of the app that renders all the fragments
 */
public class HomeActivity extends BaseActivity
{
    //region Global Members //

    private ToolItemAdapter menuAdapter;
    /**
     * Icon order must match menuTitles and the showPage cases: index 0 coil length, 1 application
     * weight, 2 mixing ratio, 3 flow time.
     */
    private int menuIcons[] = { R.drawable.coil_length_selector, R.drawable.app_weight_selector,
                                R.drawable.mixing_ratio_selector, R.drawable.flow_time_selector};
    private HomeViewModel viewModel;
    private HomeBinding binding;
    private String[] menuTitles;
    /**
     * Last fragment put in the container; showPage's default case reuses it without assigning it.
     */
    private Fragment currentFragment;


    //endregion //

    //region Lifecycle Handlers //

    private void showPage(Integer position)
    {
        // Shows the container first; cases 0-3 keep it, the default case hides it again.
        if (binding.fragmentContainer != null)
        {
            binding.fragmentContainer.setVisibility(View.VISIBLE);
        }

        binding.gridView.setVisibility(View.GONE);
        this.setSupportActionBar(binding.toolbar);

        // position is the value observed from selectedCalculatorIndex; 0-3 choose a calculator
        // fragment, any other value restores the grid.
        switch (position)
        {
            // Each case sets the fragment and toolbar title, turns off the built-in title and
            // shows the up arrow; only the order of those calls differs.
            case 0:
                currentFragment = CoilLengthFragment.getInstance();

                binding.toolbarTitle.setText(getString(R.string.coil_length));
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);

                break;
            case 1:
                currentFragment = ApplicationWeightFragment.getInstance();
                binding.toolbarTitle.setText(getString(R.string.application_weight));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                break;
            case 2:
                currentFragment = MixingRatioFragment.getInstance();
                binding.toolbarTitle.setText(getString(R.string.mixing_ratio));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                break;

            case 3:
                currentFragment = FlowTimeFragment.getInstance();
                binding.toolbarTitle.setText(getString(R.string.flowtime_stopwatch));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                break;

            // Out-of-range index: show the grid, hide the container and up arrow, then still
            // commit a replace with the current fragment and return before the header views are
            // hidden.
            default:

                if(binding.gridView != null)
                {
                    binding.gridView.setVisibility(View.VISIBLE);
                }

                binding.fragmentContainer.setVisibility(View.GONE);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                // The early return skips hiding adText, logoImage and privacyLayout, which cases
                // 0-3 do below.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).addToBackStack(null).commit();
                return;
        }

        // Header, logo and privacy links are hidden only when a calculator opens; onBackPressed
        // shows privacyLayout again.
        binding.adText.setVisibility(View.GONE);
        binding.logoImage.setVisibility(View.GONE);
        binding.privacyLayout.setVisibility(View.GONE);

        // addToBackStack lets onBackPressed pop this transaction when returning to the grid.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).addToBackStack(null).commit();
    }

    private void setupViews()
    {
        // Titles are built in the same order as menuIcons, so adapter position n pairs title n
        // with icon n.
        menuTitles = new String[] {getResources().getString(R.string.coil_length),
                                     getResources().getString(R.string.application_weight),
                                     getResources().getString(R.string.mixing_ratio),
                                     getResources().getString(R.string.flowtime_stopwatch) };

        // The binding is created here, so setupViews has to run before observeViewModel and before
        // any other method uses binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        // No factory is passed, so HomeViewModel is built with the default provider for this
        // activity.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        binding.setViewModel(viewModel);

        binding.toolbarTitle.setText(getString(R.string.app_name));
        this.setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The grid starts visible and the container hidden, the state that onOptionsItemSelected
        // and onBackPressed test.
        menuAdapter = new ToolItemAdapter(this, menuTitles, menuIcons);
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.gridView.setAdapter(menuAdapter);
    }

    private void observeViewModel()
    {
        // Each new index from the view model opens that page through showPage.
        viewModel.selectedCalculatorIndex.observe(this, new Observer<Integer>()
        {
            /**
             * This method observes the view model of the current instance. The current
             * position of the selected calculator is passed as a parameter to the showPage
             * method
             */
            @Override
            public void onChanged(Integer integer)
            {
                showPage(integer);
            }
        });

        // A true value hides the ad text; every value, true or false, is copied into navHidden.
        viewModel.dismissClicked.observe(this, new Observer<Boolean>()
        {
            /**
             * This method observes the dismissClicked state of the viewmodel object. The method
             * also updates the navHidden boolean member according to the state returned by dismissClicked
             *
             * @param status boolean value gives the state of the dismissClicked member of the viewModel object
             */
            @Override
            public void onChanged(Boolean status)
            {
                if(status)
                {
                    binding.adText.setVisibility(View.GONE);
                }

                navHidden = status;
            }
        });

        // Only true starts LegalActivity; false values are ignored.
        viewModel.legalClicked.observe(this, new Observer<Boolean>()
        {
            /**
             * This method observes the legalClicked state of the viewModel object.
             * It redirects the page to the Version and Privacy page if the state is true
             *
             * @param status boolean value gives the state
             */
            @Override
            public void onChanged(Boolean status)
            {
                if(status)
                {
                    Intent intent = new Intent(getApplicationContext(), LegalActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Only true opens TermsOfUse, started with the application context like the legal page.
        viewModel.termsClicked.observe(this, new Observer<Boolean>()
        {
            /**
             * This method observes the termsClicked state of the viewModel object and
             * redirects the page to the Terms of Use page if the state changes to true.
             * @param status boolean value gives the state of the observer
             */
            @Override
            public void onChanged(Boolean status)
            {
                if(status)
                {
                    Intent intent = new Intent(getApplicationContext(), TermsOfUse.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setupViews must come before observeViewModel, because the observers read viewModel and
        // binding, which setupViews assigns.
        super.onCreate(savedInstanceState);
        setupViews();
        observeViewModel();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up uses the same path as the back key, so a fragment page returns to the grid.
        onBackPressed();
        return true;
    }

    //endregion //

    //region Overflow Menu stuff //

    private Boolean navHidden = false;

    @SuppressLint("ResourceType")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // App Bar menu holding the units toggle
        MenuInflater inflater = getMenuInflater();
        // Inflates the same units_menu used by the calculator output screens.
        inflater.inflate(R.menu.units_menu, menu);
        return true;    // true counts as successfully having created menu
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Unlike those screens, the units item is left enabled here; onOptionsItemSelected decides
        // whether a tap does anything.
        super.onPrepareOptionsMenu(menu);

        // Always show the units toggle in the menu bar
        menu.findItem(R.id.action_changeUnits).setVisible(true);
        return true;

    }


    /**
     * Builds a new popup on each call, listing metric and imperial units for coil length and
     * application weight; nothing is cached between taps.
     */
    private PopupWindow createUnitsPopup()
    {
        PopupWindow result = new PopupWindow(this);
        ListView list;
        ArrayList<MenuItem2> menuItems;
        MenuUnitAdapter menuAdapter;

        // The content is inflated with a null parent, so the popup window becomes its only
        // container.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpContent = inflater.inflate(R.layout.menu_layout, null);
        // Focusable lets the popup take key input, such as back to close it, instead of passing it
        // to the activity.
        result.setFocusable(true);
        result.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        result.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background lets the inflated layout define the look of the popup.
        result.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        result.setContentView(popUpContent);
        list = (ListView) popUpContent.findViewById(R.id.list);

        // Each section is a HeaderItem, then a UnitItem with an empty label and the
        // primary/secondary column titles, then one UnitItem per quantity (name, metric unit,
        // imperial unit): 6 items for coil length and 7 for application weight, 13 in all.
        menuItems = new ArrayList<MenuItem2>();
        menuItems.add(new HeaderItem(getResources().getString(R.string.coil_length)));
        menuItems.add(new UnitItem(getString(R.string.empty), getString(R.string.primary_units_title), getString(R.string.sec_units_title)));
        menuItems.add(new UnitItem(getResources().getString(R.string.outer_diameter), getResources().getString(R.string.units_millimeter), getResources().getString(R.string.units_inch)));
        menuItems.add(new UnitItem(getResources().getString(R.string.core_diameter), getResources().getString(R.string.units_millimeter), getResources().getString(R.string.units_inch)));
        menuItems.add(new UnitItem(getResources().getString(R.string.material_thickness), getResources().getString(R.string.units_millimeter), getResources().getString(R.string.units_inch)));
        menuItems.add(new UnitItem(getResources().getString(R.string.material_length), getResources().getString(R.string.units_metres), getResources().getString(R.string.units_feet)));
        menuItems.add(new HeaderItem(getResources().getString(R.string.application_weight)));
        menuItems.add(new UnitItem(getString(R.string.empty), getResources().getString(R.string.primary_units_title), getResources().getString(R.string.sec_units_title)));
        menuItems.add(new UnitItem(getResources().getString(R.string.sampleLength), getResources().getString(R.string.units_millimeter), getResources().getString(R.string.units_inch)));
        menuItems.add(new UnitItem(getResources().getString(R.string.sampleWidth), getResources().getString(R.string.units_millimeter), getResources().getString(R.string.units_inch)));
        menuItems.add(new UnitItem(getResources().getString(R.string.uncoatedWeight), getResources().getString(R.string.units_grams), getResources().getString(R.string.units_ounce)));
        menuItems.add(new UnitItem(getResources().getString(R.string.coatedWeight), getResources().getString(R.string.units_grams), getResources().getString(R.string.units_ounce)));
        menuItems.add(new UnitItem(getResources().getString(R.string.application_weight_small_case), getResources().getString(R.string.units_grams_square_metre), getResources().getString(R.string.units_pounds_square_feet)));

        menuAdapter = new MenuUnitAdapter(this, menuItems);


        // getDrawable(int) on the activity needs API 21 or later.
        Drawable myDrawable = getDrawable(R.drawable.divider);
        list.setDivider(myDrawable);

        list.setAdapter(menuAdapter);

        return result;
    }


    /**
     * A units tap opens the popup only while the grid is visible; on a fragment page it falls
     * through to the superclass with no popup.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The units popup is only opened from the home grid
        int id = item.getItemId();
        ActionMenuItemView toolbarItem;

        // The toolbar view of the units item is looked up by its menu id to act as the popup's
        // anchor.
        toolbarItem = (ActionMenuItemView) findViewById(R.id.action_changeUnits);

        if (binding.gridView != null && binding.gridView.getVisibility() == View.VISIBLE)
        {
            //noinspection SimplifiableIfStatement
            if (id == R.id.action_changeUnits)
            {
                PopupWindow popUp = createUnitsPopup();
                // The popup drops below the anchor, shifted 20 px left and 50 px up.
                popUp.showAsDropDown(toolbarItem, -20, -50);
            }
        }
        // Always defers to the superclass, so the return value does not report whether the popup
        // was shown.
        return super.onOptionsItemSelected(item);
    }

    //endregion //

    private static int exitState = 0;

    @Override
    public void onBackPressed()
    {
        // Grid hidden means a calculator fragment is showing: back first closes an open keyboard,
        // and only a later press leaves the fragment.
        if (binding.gridView != null && binding.gridView.getVisibility() != View.VISIBLE)
        {
            if (ViewUtil.isKeyboardVisible(this))
            {
                ViewUtil.toggleKeyboard(this);
            }
            else
            {
                // Reverses showPage: container hidden, grid and privacy links shown, up arrow
                // removed, app name restored as title.
                binding.fragmentContainer.setVisibility(View.GONE);
                binding.gridView.setVisibility(View.VISIBLE);
                binding.privacyLayout.setVisibility(View.VISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                binding.toolbarTitle.setText(getString(R.string.app_name));

                // Pops the transaction that showPage added with addToBackStack.
                getSupportFragmentManager().popBackStack();
            }
        }
        else
        {
            // On the grid the first press arms the exit and a second press finishes; e.g. presses
            // at 0 s and 1.5 s close the activity, while presses at 0 s and 2.5 s just show the
            // toast twice.
            if (exitState == 0)
            {
                exitState++;
                // A new Timer resets exitState after 2000 ms, bounding the window for the second
                // press.
                new Timer().schedule(new ExitTask(), 2000);
                Toast.makeText(getApplicationContext(), R.string.exitAlert, Toast.LENGTH_SHORT).show();
            }
            else if (exitState == 1)
            {
                // Reset before finish so the static exitState starts at 0 for the next instance.
                exitState = 0;
                finish();
            }
        }
    }

    /**
     * Runs on the Timer's own thread and only clears the shared static exitState.
     */
    private class ExitTask extends TimerTask
    {
        @Override
        public void run()
        {
            exitState = 0;
        }
    }

}
