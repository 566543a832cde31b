/*
 * Runs a stopwatch on a Chronometer, driven by start, stop, reset and expand-image events from
 * FlowTimeViewModel. The observers keep exactly one of the start, stop and reset buttons visible
 * and share pausedOffset: stop writes it, start reads it and reset clears it, so stop followed by
 * start resumes instead of restarting. onCreateView wires the observers and then calls
 * viewModel.onStartClick(rootView). One shared instance persists, so pausedOffset survives between
 * uses.
 */
package com.alveren.intellicoating.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.databinding.FlowTimeBinding;
import com.alveren.intellicoating.view.activity.ExpandImageActivity;
import com.alveren.intellicoating.viewmodel.FlowTimeViewModel;

public class FlowTimeFragment extends UnitAwareFragment
{
    private View rootView;
    private FlowTimeViewModel viewModel;
    private FlowTimeBinding binding;

    /**
     * Chronometer base minus the current time at the last stop, so zero or negative: stopping 5 s
     * after starting gives -5000 ms.
     */
    private long pausedOffset = 0;
    private static FlowTimeFragment instance;

    /**
     * Returns the same fragment on every call after the first, without synchronization.
     */
    public static FlowTimeFragment getInstance()
    {
        if (instance == null)
        {
            instance = new FlowTimeFragment();
        }

        return instance;
    }

    private void observeViewModel()
    {
        viewModel.expandImageClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                // Fires on every emission, whatever its value.
                Intent intent = new Intent(getActivity(), ExpandImageActivity.class);
                intent.putExtra("img", R.drawable.flow_time_enlarged);
                startActivity(intent);
            }
        });

        viewModel.startClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    binding.chronometer.start();
                    // continue from the time already elapsed before the last stop
                    binding.chronometer.setBase(SystemClock.elapsedRealtime() + pausedOffset);
                    binding.startButton.setVisibility(View.INVISIBLE);
                    binding.stopButton.setVisibility(View.VISIBLE);
                    binding.resetButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.stopClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    binding.chronometer.stop();
                    binding.startButton.setVisibility(View.INVISIBLE);
                    binding.stopButton.setVisibility(View.INVISIBLE);
                    binding.resetButton.setVisibility(View.VISIBLE);
                    // With an offset of -5000, a later start at time T sets the base to T - 5000,
                    // so the display resumes at 0:05.
                    pausedOffset = binding.chronometer.getBase() - SystemClock.elapsedRealtime();
                }
            }
        });

        viewModel.resetClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    // A base equal to now makes the display read zero, and clearing pausedOffset
                    // makes the next start begin from zero too.
                    binding.chronometer.setBase(SystemClock.elapsedRealtime());
                    pausedOffset = 0;
                    binding.startButton.setVisibility(View.VISIBLE);
                    binding.stopButton.setVisibility(View.INVISIBLE);
                    binding.resetButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The stopwatch has no unit-dependent values, so nothing changes with the unit system.
     */
    @Override
    public void configureUnits()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flowtime, container, false);
        rootView = binding.getRoot();
        // Uses the default factory, scoped to this fragment, unlike the coil length screen's
        // custom factory.
        viewModel = ViewModelProviders.of(this).get(FlowTimeViewModel.class);
        binding.setViewModel(viewModel);
        observeViewModel();
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs after observeViewModel, so any LiveData emission it triggers already has an
        // observer.
        viewModel.onStartClick(rootView);
        return rootView;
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
