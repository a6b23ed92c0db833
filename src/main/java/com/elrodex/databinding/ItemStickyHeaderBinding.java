/*
 * Binds the item_stickyheader layout, whose only mapped child is the order status text. The
 * constructor unpacks a two-slot array from mapBindings, tags the root and requests a rebind.
 * executeBindings() then takes and clears the dirty flag that hasPendingBindings() tests.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemStickyHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry: R.id.txtOrderStatus at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView orderStatusText;
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding reads as pending from creation.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.txtOrderStatus, 1);
    }

    public ItemStickyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the status text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderStatusText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, so it stays consistent with concurrent invalidateAll() and executeBindings().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemStickyHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view, or one tagged for another layout, throws here; a view whose binding
        // was already built also fails, since the constructor cleared its tag.
        if (!"layout/item_stickyheader_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStickyHeaderBinding(bindingComponent, view);
    }
}
