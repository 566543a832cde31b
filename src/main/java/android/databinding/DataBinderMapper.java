/*
 * Turns a layout resource id and the root view inflated from that layout into a new binding
 * object. getDataBinder switches on the id and passes the component and view straight to the
 * matching binding constructor. Constructors such as AppWeightOutputBinding's map the view tree
 * into their fields and schedule a first binding pass. Twelve layouts are known, and any other id
 * yields null.
 */
package android.databinding;

import android.view.View;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.databinding.AppWeightOutputBinding;
import com.alveren.intellicoating.databinding.ApplicationWeightBinding;
import com.alveren.intellicoating.databinding.CoilLengthOutputBinding;
import com.alveren.intellicoating.databinding.CoilLengthBinding;
import com.alveren.intellicoating.databinding.ExpandImageBinding;
import com.alveren.intellicoating.databinding.FlowTimeBinding;
import com.alveren.intellicoating.databinding.HomeBinding;
import com.alveren.intellicoating.databinding.ImprintBinding;
import com.alveren.intellicoating.databinding.MixingRatioBinding;
import com.alveren.intellicoating.databinding.SplashScreenBinding;
import com.alveren.intellicoating.databinding.TermsOfUseBinding;
import com.alveren.intellicoating.databinding.ToolItemBinding;

/**
 * Maps a layout id to its binding class, as the data-binding compiler writes it in a real build.
 */
class DataBinderMapper {

    /**
     * Nothing is cached, so two calls with the same view build two bindings over the same tree.
     * The view must be the root of layoutId's layout, because each constructor casts slot 0 to its
     * expected type (a ConstraintLayout in the output bindings), and a different root throws
     * ClassCastException.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeBinding(bindingComponent, view);
            case R.layout.activity_splash_screen:
                return new SplashScreenBinding(bindingComponent, view);
            case R.layout.activity_app_weight_output:
                return new AppWeightOutputBinding(bindingComponent, view);
            case R.layout.activity_coil_lengthoutput:
                return new CoilLengthOutputBinding(bindingComponent, view);
            case R.layout.activity_expand_image:
                return new ExpandImageBinding(bindingComponent, view);
            // Here the layout name does not predict the binding name: activity_legal pairs with
            // ImprintBinding.
            case R.layout.activity_legal:
                return new ImprintBinding(bindingComponent, view);
            case R.layout.activity_terms_of_use:
                return new TermsOfUseBinding(bindingComponent, view);
            case R.layout.fragment_application_weight:
                return new ApplicationWeightBinding(bindingComponent, view);
            case R.layout.fragment_coil_length:
                return new CoilLengthBinding(bindingComponent, view);
            case R.layout.fragment_flowtime:
                return new FlowTimeBinding(bindingComponent, view);
            case R.layout.fragment_mixing_ratio:
                return new MixingRatioBinding(bindingComponent, view);
            case R.layout.tool_item:
                return new ToolItemBinding(bindingComponent, view);
            // A layout without a binding gives null, so callers must check the result before using
            // it.
            default:
                return null;
        }
    }
}
