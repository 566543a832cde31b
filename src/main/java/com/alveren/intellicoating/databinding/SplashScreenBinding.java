/*
 * Holds references to the splash layout's name image, version label and guideline, which are
 * looked up by id when the binding is built. A SplashScreenViewModel can be stored, but
 * setViewModel sets no dirty bit and requests no rebind, and executeBindings never reads the
 * model. Bind passes only reset the dirty flags.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.viewmodel.SplashScreenViewModel;

public class SplashScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.version, 2);
        // The guideline field is filled from this id, and nameImage from R.id.name, so field names
        // and ids differ.
        sViewsWithIds.put(R.id.guideline2, 3);
    }

    public final Guideline guideline;
    public final ImageView nameImage;
    public final TextView versionLabel;
    private final ConstraintLayout rootLayout;
    /**
     * Stays all-ones until invalidateAll in the constructor sets it to 2.
     */
    private long dirtyFlags = -1;
    private SplashScreenViewModel viewModel;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root at 0 and the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameImage = (ImageView) bindings[1];
        this.versionLabel = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SplashScreenViewModel viewModel) {
        // The stored model takes effect in no view, because no bind pass is triggered and none
        // reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags under the lock is the whole pass, after which hasPendingBindings
            // reports false.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // Assigning 2 replaces any earlier bits, and the next pass clears them.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
