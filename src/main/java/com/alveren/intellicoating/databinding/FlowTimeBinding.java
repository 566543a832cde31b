/*
 * Wires the flow time screen's views to a FlowTimeViewModel. The constructor looks up seven views
 * and schedules a full bind, and setViewModel records a new model and schedules another.
 * executeBindings then hands the model to four reusable click listeners and attaches them.
 * dirtyFlags is the state these paths share: it is read and written only under the binding's own
 * lock, and executeBindings takes and clears it in one step, so a change that arrives mid-bind
 * triggers a later pass instead of being lost. Binding a null model detaches all four listeners.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.viewmodel.FlowTimeViewModel;

/**
 * Holds the flow time views and, on each rebind, points the three buttons and the back image at
 * the FlowTimeViewModel's click handlers.
 */
public class FlowTimeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only views that sit directly in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array for views found by id rather than by tag;
     * it is filled in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button startButton;
    public final Button stopButton;
    public final Button resetButton;

    private final ConstraintLayout rootLayout;
    public final Chronometer chronometer;
    public final ImageView toolEnlargeImage;
    public final ImageView backButton;

    private FlowTimeViewModel viewModel;
    private com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickA clickListenerA;
    private com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickB clickListenerB;
    private com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickC clickListenerC;
    private com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickD clickListenerD;
    // bit 0: view model changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    static {
        // Slots 5 and 6 are reached by id; slots 0 to 4 are found by tag during mapBindings.
        sViewsWithIds.put(R.id.toolEnlargeImage, 5);
        sViewsWithIds.put(R.id.stopWatch, 6);
    }

    public FlowTimeBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable model fields this binding watches; it is
        // zero because the model is only used to route clicks.
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 4 are found by tag, and 5 and 6 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.startButton = (Button) bindings[4];
        // Each view located by tag has that tag cleared once it is resolved; chronometer and
        // toolEnlargeImage, found by id, are left as they are.
        this.startButton.setTag(null);
        this.stopButton = (Button) bindings[2];
        this.stopButton.setTag(null);
        this.resetButton = (Button) bindings[3];
        this.resetButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chronometer = (Chronometer) bindings[6];
        this.toolEnlargeImage = (ImageView) bindings[5];
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);

        // Attaches this binding to the root view so the binding can be looked up later from that
        // view.
        setRootTag(root);
        // Replaces the all-ones start value with bit 1 and schedules the first bind, which
        // detaches every listener because no model is set yet.
        markDirty();
    }

    public void setViewModel(FlowTimeViewModel viewModel) {
        // Stored before bit 0 is raised, so the rebind this call schedules reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the view model property
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step; setViewModel or markDirty calls that
            // land after this set fresh bits and schedule their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FlowTimeViewModel viewModel = this.viewModel;
        com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickA viewModelOnResetClickViewModel = null;

        com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickB viewModelOnExpandImageClickViewModel = null;
        com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickC viewModelOnStartClickViewModel = null;
        com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickD viewModelOnStopClickViewModel = null;
        // Either bit set and a model present. Each listener is created once and then repointed, so
        // repeated binds reuse the same four objects; with a null model the locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (clickListenerA == null) {
                clickListenerA = new com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickA();
            }
            viewModelOnResetClickViewModel = clickListenerA.setViewModel(viewModel);
            if (clickListenerB == null) {
                clickListenerB = new com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickB();
            }
            viewModelOnExpandImageClickViewModel = clickListenerB.setViewModel(viewModel);
            if (clickListenerC == null) {
                clickListenerC = new com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickC();
            }
            viewModelOnStartClickViewModel = clickListenerC.setViewModel(viewModel);
            if (clickListenerD == null) {
                clickListenerD = new com.alveren.intellicoating.databinding.FlowTimeBinding.FlowTimeClickD();
            }
            viewModelOnStopClickViewModel = clickListenerD.setViewModel(viewModel);
        }
        // Runs even with a null model, passing null to each setOnClickListener so that clicks no
        // longer reach the model the listeners still hold.
        if ((dirtyFlags & 0x3L) != 0) {
            this.startButton.setOnClickListener(viewModelOnStartClickViewModel);
            this.stopButton.setOnClickListener(viewModelOnStopClickViewModel);
            this.resetButton.setOnClickListener(viewModelOnResetClickViewModel);
            this.backButton.setOnClickListener(viewModelOnExpandImageClickViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel or markDirty until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 0; bit 1 alone still passes the 0x3 test,
            // so nothing is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards to onResetClick. It is attached only while value is non-null, so onClick never
     * sees null.
     */
    public static class FlowTimeClickA implements android.view.View.OnClickListener{
        private FlowTimeViewModel value;
        public FlowTimeClickA setViewModel(FlowTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClick(arg0);
        }
    }
    /**
     * Forwards to onExpandImageClick. It follows the same null rule as FlowTimeClickA.
     */
    public static class FlowTimeClickB implements android.view.View.OnClickListener{
        private FlowTimeViewModel value;
        public FlowTimeClickB setViewModel(FlowTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExpandImageClick(arg0);
        }
    }
    /**
     * Forwards to onStartClick. It follows the same null rule as FlowTimeClickA.
     */
    public static class FlowTimeClickC implements android.view.View.OnClickListener{
        private FlowTimeViewModel value;
        public FlowTimeClickC setViewModel(FlowTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClick(arg0);
        }
    }
    /**
     * Forwards to onStopClick. It follows the same null rule as FlowTimeClickA.
     */
    public static class FlowTimeClickD implements android.view.View.OnClickListener{
        private FlowTimeViewModel value;
        public FlowTimeClickD setViewModel(FlowTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStopClick(arg0);
        }
    }
}
