/*
 * Base for fragments that show values in switchable units. onCreateView prepares a shared English
 * number format, calls the subclass's configureUnits and turns on the options menu. It returns
 * null, so subclasses must build their view first and call super afterwards.
 */
package com.alveren.intellicoating.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellicoating.R;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class UnitAwareFragment extends Fragment {

    /**
     * Created anew in each onCreateView, so subclasses can use it only after calling super.
     */
    protected NumberFormat numberFormat;

    public abstract void configureUnits();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // English locale without grouping, independent of the device settings
        numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setGroupingUsed(false);
        configureUnits();
        setHasOptionsMenu(true);
        return null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_changeUnits);
        // The units menu item is shown but kept disabled.
        item.setVisible(true).setEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.units_menu, menu);
    }
}
