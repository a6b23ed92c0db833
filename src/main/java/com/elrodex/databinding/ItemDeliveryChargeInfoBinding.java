/*
 * Gives typed access to a delivery-charge row: a LinearLayout root holding three TextViews for
 * miles, minimum order and charges. The ids map to slots 1 to 3, mapBindings() fills a four-slot
 * array with the root at 0, and the constructor casts them into fields before tagging the root and
 * invalidating. hasPendingBindings(), executeBindings() and invalidateAll() share one dirty-flag
 * word under the object's lock.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemDeliveryChargeInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView txtCharges;
    public final TextView txtMiles;
    public final TextView txtMinOrder;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMiles, 1);
        sViewsWithIds.put(R.id.txtMinOrder, 2);
        sViewsWithIds.put(R.id.txtCharges, 3);
    }

    public ItemDeliveryChargeInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 for the root, and 1 to 3 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker from the root once the root has been placed in slot 0.
        this.rootLayout.setTag(null);
        this.txtCharges = (TextView) bindings[3];
        this.txtMiles = (TextView) bindings[1];
        this.txtMinOrder = (TextView) bindings[2];
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit, then requestRebind() asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ItemDeliveryChargeInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; a null tag fails equals() and throws.
        if ("layout/item_delivery_charge_info_0".equals(view.getTag())) {
            return new ItemDeliveryChargeInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
