package com.alveren.intellicoating.view.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.databinding.SplashScreenBinding;
import com.alveren.intellicoating.viewmodel.SplashScreenViewModel;

/**
 * This Activity is used to render the SplashScreen of the App
 */
public class SplashScreenActivity extends AppCompatActivity
{

    //region Global Members //

    private SplashScreenViewModel viewModel;
    private Context context;

    //endregion //

    //region Lifecycle Handlers //

    private void observeNavigation()
    {
        /**
         * This method observes the view model of the current instance. The onChanged method
         * from the interface Observer<> is overridden to start the home activity once the
         * loading state changes
         */
        viewModel.getLoadingState().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                // Any emission, true or false, moves on to HomeActivity, because the value is
                // never read.
                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                // Finishing removes the splash screen from the back stack, so back from home does
                // not return to it.
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SplashScreenBinding binding;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);

        viewModel = ViewModelProviders.of(this).get(SplashScreenViewModel.class);
        // Loading starts before the observer is added. LiveData hands its latest value to an
        // observer once it becomes active, so a value set early is still delivered.
        viewModel.startLoading();

        binding.setViewModel(viewModel);
        context = this;

        observeNavigation();

    }
}
