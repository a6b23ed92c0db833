/*
 * Maps the full_screen_map layout into typed references: a loader layout and three image views
 * under a RelativeLayout root. It includes no other layouts, so sIncludes is null and there is no
 * child binding to forward to. The dirty-flag methods track only this binding's own state, and
 * executeBindings does nothing beyond clearing that flag.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrodex.R;

public class FullScreenMapBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView closeImage;
    public final ImageView forkImage;
    public final RelativeLayout loaderLayout;
    private final RelativeLayout rootLayout;
    public final ImageView spoonImage;
    /**
     * A value of -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.layLoader, 1);
        sViewsWithIds.put(R.id.imgSpoon, 2);
        sViewsWithIds.put(R.id.imgFork, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
    }

    public FullScreenMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: slot 0 for the root view and slots 1 to 4 for the IDs mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        closeImage = (ImageView) bindings[4];
        forkImage = (ImageView) bindings[3];
        spoonImage = (ImageView) bindings[2];
        loaderLayout = (RelativeLayout) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag attaches this binding to
        // root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child binding, pending means only that the flags are nonzero.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the pass that will zero the flag set just above.
        requestRebind();
    }

    public static FullScreenMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/full_screen_map_0"; any other tag, or null, throws.
        if ("layout/full_screen_map_0".equals(view.getTag())) {
            return new FullScreenMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
