package com.alveren.intellicoating.view.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.databinding.ExpandImageBinding;
import com.alveren.intellicoating.viewmodel.ExpandImageViewModel;

/**
 * This activity expands the image selected in the App and displays a larger view of the image
 */
public class ExpandImageActivity extends BaseActivity
{

    private ExpandImageViewModel viewModel;
    private ExpandImageBinding binding;


    private void observeFinish()
    {
        /**
         * This method observes the view model of the current instance. The onChanged method
         * from the interface Observer<> is overridden to close this activity once the
         * view model reports true.
         */
        viewModel.expandClicked.observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean status)
            {
                // status is unboxed here. Only true closes the screen, and false leaves it open.
                if (status)
                {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_expand_image);
        viewModel = ViewModelProviders.of(this).get(ExpandImageViewModel.class);

        binding.setViewModel(viewModel);
        // Callers must put a drawable resource id in the intent under the "img" key.
        binding.toolImage.setImageResource(getIntent().getIntExtra("img", -1));
        // Observation starts only after the view model is assigned, because the observer is
        // registered on it.
        observeFinish();
    }
}
