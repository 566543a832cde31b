/*
 * Turns home screen taps into LiveData events. The list listener publishes the tapped position as
 * selectedCalculatorIndex and tracks it. The legal, terms and dismiss handlers each set their flag
 * to true without resetting it.
 */
package com.alveren.intellicoating.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alveren.intellicoating.util.Tracker;

public class HomeViewModel extends ViewModel {

    private String simpleClassName = getClass().getSimpleName();

    public MutableLiveData<Integer> selectedCalculatorIndex = new MutableLiveData<>();

    public MutableLiveData<Boolean> legalClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> dismissClicked = new MutableLiveData<>();

    public MutableLiveData<Boolean> termsClicked = new MutableLiveData<>();
    public HomeViewModel() {
    }

    public void onDismissClick(View view) {
        Log.e("dhuid", "ush");
        // The tapped view itself is hidden before the event is published, so it disappears whether
        // or not anything observes dismissClicked.
        view.setVisibility(View.GONE);
        dismissClicked.setValue(true);
    }


    public AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The raw adapter position is published, so the third row gives 2 and is tracked
                // as "CALCULATOR:2".
                selectedCalculatorIndex.setValue(position);
                Tracker.track(simpleClassName, "CALCULATOR:" + position);

            }
        };
    }


    public void onLegalClick(View view) {

        legalClicked.setValue(true);
    }

    public void onTermsClick(View view) {

        termsClicked.setValue(true);
    }
}
