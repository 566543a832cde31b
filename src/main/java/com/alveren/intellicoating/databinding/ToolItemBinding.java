/*
 * Holds the tool item layout's root, image and label without binding any data to them. The binding
 * only tracks its dirty state, so each scheduled pass runs and completes without changing any
 * view.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.R;

public class ToolItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView toolImage;

    private final ConstraintLayout rootLayout;
    public final TextView toolText;

    // bit 1: everything invalidated
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.imageView_tool, 1);
        sViewsWithIds.put(R.id.tv_tool, 2);
    }

    public ToolItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, found by tag, while the image and the text come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.toolImage = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolText = (TextView) bindings[2];

        setRootTag(root);
        markDirty();
    }
    @Override
    protected void executeBindings() {
        // Only clears the flags; no view here takes a value from a model, so a pass binds nothing.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
