package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.m;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alveren.intellicoating.util.Tracker;

/**
 * Publishes home screen taps as flags and the chosen calculator's list position.
 */
public class HomeViewModel extends ViewModel {

    private String simpleClassName = getClass().getSimpleName();

    public m<Integer> selectedCalculatorIndex = new m<>();

    public m<Boolean> calculatorOneClicked = new m<>();
    public m<Boolean> dismissClicked = new m<>();

    public m<Boolean> calculatorTwoClicked = new m<>();
    public HomeViewModel() {
    }

    public void onDismissClick(View view) {
        Log.e("dhuid", "ush");
        // The clicked view hides itself before the dismiss flag is raised.
        view.setVisibility(View.GONE);
        dismissClicked.a(true);
    }


    /**
     * Publishes the tapped row position; for example, row 2 sets the index to 2 and logs
     * "CALCULATOR:2".
     */
    public AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedCalculatorIndex.a(position);
                Tracker.track(simpleClassName, "CALCULATOR:" + position);

            }
        };
    }


    public void onCalculatorOneClick(View view) {

        calculatorOneClicked.a(true);
    }

    public void onCalculatorTwoClick(View view) {

        calculatorTwoClicked.a(true);
    }
}
