/*
 * Holds typed references to one confirm-order cart row: a LinearLayout root and four TextViews for
 * item name, price, quantity and total. The static table maps each view id to a slot in the array
 * that mapBindings() fills, and the constructor casts the slots into fields, with the root at slot
 * 0. No layouts are included, so the dirty flags belong to this binding alone. invalidateAll()
 * sets them, hasPendingBindings() reads them and executeBindings() clears them, each under the
 * object's lock.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemCartConfirmOrderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView txtMenuItemName;
    public final TextView txtPrice;
    public final TextView txtQty;
    public final TextView txtTotal;

    static {
        // There are no included layouts, so mapBindings() only needs the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMenuItemName, 1);
        sViewsWithIds.put(R.id.txtPrice, 2);
        sViewsWithIds.put(R.id.txtQty, 3);
        sViewsWithIds.put(R.id.txtTotal, 4);
    }

    public ItemCartConfirmOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root plus the four ids mapped above to 1 through 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root, and clearing its tag removes the marker that bind() checks.
        this.rootLayout.setTag(null);
        this.txtMenuItemName = (TextView) bindings[1];
        this.txtPrice = (TextView) bindings[2];
        this.txtQty = (TextView) bindings[3];
        this.txtTotal = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset under one lock, so a concurrent invalidateAll() is never lost;
            // nothing is bound from them here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit; any nonzero value makes
            // hasPendingBindings() true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ItemCartConfirmOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes this throw with the tag in the message.
        if ("layout/item_cart_confirm_order_0".equals(view.getTag())) {
            return new ItemCartConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
