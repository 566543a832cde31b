/*
 * Binds the home layout's views to a HomeViewModel by attaching click handlers that forward to it.
 * The constructor looks up each view from the inflated root by its slot in an array. State is one
 * dirty-flag word guarded by the instance lock. setViewModel and invalidateAll set bits in it and
 * request a rebind, and executeBindings reads and clears the bits before reattaching the
 * listeners. The three nested listener classes are created once per binding and pointed at the
 * current view model on each pass, so repeated binds reuse the same objects.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.viewmodel.HomeViewModel;

public class HomeBinding extends ViewDataBinding {
    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array; slots 0 to 4 are absent here and are read
     * by index in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.privacy_layout, 7);
        sViewsWithIds.put(R.id.legal_divider, 8);
        sViewsWithIds.put(R.id.legal_vertical_divider, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.adText, 11);
    }

    public final TextView adText;
    public final TextView actionText;
    public final FrameLayout fragmentContainer;
    public final GridView gridView;
    public final View legalDivider;
    public final View legalVerticalDivider;
    public final TextView linkText;
    public final ImageView logoImage;
    public final ConstraintLayout privacyLayout;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private ActionClickListener actionClickListener;
    private LabelClickListener labelClickListener;
    private LogoClickListener logoClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 2.
     */
    private long dirtyFlags = -1;
    private HomeViewModel viewModel;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots cover indices 0 to 11, which are all the indices read below; an index of 12
        // or more would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[4];
        // The views at slots 0 to 4 have their tags cleared after lookup, while views found
        // through sViewsWithIds keep theirs.
        this.logoImage.setTag(null);
        this.adText = (TextView) bindings[11];
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[10];
        this.gridView = (GridView) bindings[1];
        this.gridView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.legalDivider = (View) bindings[8];
        this.legalVerticalDivider = (View) bindings[9];
        this.privacyLayout = (ConstraintLayout) bindings[7];
        this.linkText = (TextView) bindings[3];
        this.linkText.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarTitle = (TextView) bindings[6];
        setRootTag(root);
        // Sets the flags to 2 and schedules the first bind, so listeners are attached or cleared
        // even if no view model is ever set.
        invalidateAll();
    }

    /**
     * The listeners do not change right away; setting bit 0 and requesting a rebind defers the
     * work to the next executeBindings.
     */
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 5 is reported to any observers of this binding.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setViewModel call during this pass
        // sets a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once so the whole pass works with one view model even if it is
        // replaced meanwhile.
        HomeViewModel viewModel = this.viewModel;
        ActionClickListener actionClickListenerAndroidViewViewOnClickListener = null;
        LogoClickListener logoClickListenerAndroidViewViewOnClickListener = null;
        AdapterView.OnItemClickListener callbackAndroidWidgetAdapterViewOnItemClickListener = null;
        LabelClickListener labelClickListenerAndroidViewViewOnClickListener = null;
        // Bit 0: view model changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            // Each listener is created on first use and then kept in its field. Because this
            // branch runs only with a non-null view model, each listener's setViewModel returns
            // the listener itself here, never null.
            if (this.actionClickListener == null) {
                actionClickListenerAndroidViewViewOnClickListener = new ActionClickListener();
                this.actionClickListener = actionClickListenerAndroidViewViewOnClickListener;
            } else {
                actionClickListenerAndroidViewViewOnClickListener = this.actionClickListener;
            }
            actionClickListenerAndroidViewViewOnClickListener = actionClickListenerAndroidViewViewOnClickListener.setViewModel(viewModel);
            if (this.logoClickListener == null) {
                logoClickListenerAndroidViewViewOnClickListener = new LogoClickListener();
                this.logoClickListener = logoClickListenerAndroidViewViewOnClickListener;
            } else {
                logoClickListenerAndroidViewViewOnClickListener = this.logoClickListener;
            }
            logoClickListenerAndroidViewViewOnClickListener = logoClickListenerAndroidViewViewOnClickListener.setViewModel(viewModel);
            if (this.labelClickListener == null) {
                labelClickListenerAndroidViewViewOnClickListener = new LabelClickListener();
                this.labelClickListener = labelClickListenerAndroidViewViewOnClickListener;
            } else {
                labelClickListenerAndroidViewViewOnClickListener = this.labelClickListener;
            }
            labelClickListenerAndroidViewViewOnClickListener = labelClickListenerAndroidViewViewOnClickListener.setViewModel(viewModel);
            // Unlike the other three, the item-click listener is not cached; the view model builds
            // it anew on every pass.
            callbackAndroidWidgetAdapterViewOnItemClickListener = viewModel.createItemClickListener();
        }
        // When the flags are dirty but no view model is set, all four locals stay null and every
        // handler is removed. For example, invalidateAll before setViewModel gives flags 2 and a
        // null model, so all four views lose their listeners.
        if ((dirtyFlags & 3) != 0) {
            this.logoImage.setOnClickListener(logoClickListenerAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(actionClickListenerAndroidViewViewOnClickListener);
            this.gridView.setOnItemClickListener(callbackAndroidWidgetAdapterViewOnItemClickListener);
            this.linkText.setOnClickListener(labelClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing also clears bit 0, but both bits trigger the same work
            // in executeBindings, so no update is lost.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onLegalClick. onClick needs a non-null view model, and the binding only
     * attaches this listener while holding one.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private HomeViewModel value;

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, which then removes the handler.
         */
        public ActionClickListener setViewModel(HomeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onLegalClick(view);
        }
    }

    /**
     * Forwards clicks to onTermsClick; it follows the same null rule as ActionClickListener.
     */
    public static class LabelClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public LabelClickListener setViewModel(HomeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onTermsClick(view);
        }
    }

    /**
     * Forwards clicks to onDismissClick; it follows the same null rule as ActionClickListener.
     */
    public static class LogoClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public LogoClickListener setViewModel(HomeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDismissClick(view);
        }
    }
}
