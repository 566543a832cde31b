/*
 * Holds references to the imprint layout's toolbar, title, version label and two text views, which
 * are looked up by id when the binding is built. No view model is bound, and executeBindings only
 * resets the dirty flags, so a bind pass changes no view.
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

public class ImprintBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; slot 0 is the root layout, which is read by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.version, 3);
        sViewsWithIds.put(R.id.imprint, 4);
        sViewsWithIds.put(R.id.privacyOnePager, 5);
    }

    public final TextView imprintLink;
    public final TextView privacyOnePager;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView versionLabel;
    private final ConstraintLayout rootLayout;
    /**
     * Stays all-ones until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public ImprintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root at 0 and the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imprintLink = (TextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other views are found by id.
        this.rootLayout.setTag(null);
        this.privacyOnePager = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.versionLabel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock makes hasPendingBindings return false after a
            // pass.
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
            // One bit is enough, since the only dirty cause here is a full invalidation.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
