package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

/**
 * Binding for a delivery-charge row: miles, minimum order and charges, 4 slots with the root.
 */
public class ItemDeliveryChargeInfoBinding extends android.a.g {
    private static final android.a.g.b sIncludes;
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

    public ItemDeliveryChargeInfoBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 4 is the highest index, 3, plus one.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once the views are bound.
        this.rootLayout.setTag(null);
        this.txtCharges = (TextView) bindings[3];
        this.txtMiles = (TextView) bindings[1];
        this.txtMinOrder = (TextView) bindings[2];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void c() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Cleared under the lock; the read value is unused.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            // One dirty bit, then g() asks for a rebind.
            this.mDirtyFlags = 1;
        }
        g();
    }

    public static ItemDeliveryChargeInfoBinding bind(View view, android.a.d bindingComponent) {
        // Tag mismatch, null included, throws.
        if ("layout/item_delivery_charge_info_0".equals(view.getTag())) {
            return new ItemDeliveryChargeInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
