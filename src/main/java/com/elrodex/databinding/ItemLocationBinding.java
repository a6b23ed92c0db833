/*
 * Gives typed access to a location card. It holds name, address, phone, email and hours text, a
 * time layout, and buttons for directions and current location. Eight ids map to slots 1 to 8,
 * mapBindings() fills a nine-slot array with the root at 0, and the constructor casts each slot
 * into a field. hasPendingBindings(), executeBindings() and invalidateAll() share one dirty-flag
 * word, each reading or writing it under the object's lock.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemLocationBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCurrentLocation;
    public final Button btnGetDirection;
    public final LinearLayout layTime;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView txtAddress;
    public final TextView txtEmailId;
    public final TextView txtLocationName;
    public final TextView txtLocationTime;
    public final TextView txtMobileNo;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtLocationName, 1);
        sViewsWithIds.put(R.id.txtAddress, 2);
        sViewsWithIds.put(R.id.btnGetDirection, 3);
        sViewsWithIds.put(R.id.txtMobileNo, 4);
        sViewsWithIds.put(R.id.txtEmailId, 5);
        sViewsWithIds.put(R.id.layTime, 6);
        sViewsWithIds.put(R.id.txtLocationTime, 7);
        sViewsWithIds.put(R.id.btnCurrentLocation, 8);
    }

    public ItemLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots, one above the highest id slot, 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCurrentLocation = (Button) bindings[8];
        this.btnGetDirection = (Button) bindings[3];
        this.layTime = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, so it no longer matches the tag bind() checks.
        this.rootLayout.setTag(null);
        this.txtAddress = (TextView) bindings[2];
        this.txtEmailId = (TextView) bindings[5];
        this.txtLocationName = (TextView) bindings[1];
        this.txtLocationTime = (TextView) bindings[7];
        this.txtMobileNo = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flags, starting with the -1 set in the constructor, mean a pass is
            // pending.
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
            // Reset under the lock, so an invalidateAll() on another thread is either seen here or
            // leaves its bit set for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ItemLocationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag makes bind() throw, naming the tag it found.
        if ("layout/item_location_0".equals(view.getTag())) {
            return new ItemLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
