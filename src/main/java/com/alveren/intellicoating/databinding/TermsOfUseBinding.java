/*
 * Holds references to the terms-of-use layout's toolbar, title and text label, which are looked up
 * by id when the binding is built. No view model is bound, and executeBindings only clears the
 * dirty flags that invalidateAll sets.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellicoating.R;

public class TermsOfUseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The mapped views take slots 1 to 3, and slot 0 is the root read by index.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.termsOfUse, 3);
    }

    public final TextView termsOfUseLabel;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final ConstraintLayout rootLayout;
    /**
     * Stays all-ones until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public TermsOfUseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root and the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsOfUseLabel = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all a pass does, which leaves hasPendingBindings false until
            // the next invalidateAll.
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
            // The single bit marks a full invalidation, since no variables are tracked.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
