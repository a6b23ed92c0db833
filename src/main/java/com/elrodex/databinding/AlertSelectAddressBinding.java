/*
 * Binds the address-selection dialog's view tree to typed fields: confirm and add buttons, a
 * heading, an edit icon, a RecyclerView of addresses with a no-record text, an exit icon and the
 * root linear layout. The constructor maps the tree once into nine slots and casts each field from
 * the slot its id was given. No expressions are bound, so executeBindings only clears the dirty
 * flags that invalidateAll sets, and all list content and visibility are left to callers working
 * on the fields.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class AlertSelectAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button addAddressButton;
    public final Button confirmAddressButton;
    public final ImageView editAddressImage;
    public final ImageView exitImage;
    public final LinearLayout newLoginLayout;
    public final RecyclerView addressList;
    public final LinearLayout rootLayout;
    public final TextView noRecordText;
    public final TextView whereDeliveryText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Slots are fixed by these calls, not by field order: btnConfirmAddress is slot 1 though
        // confirmAddressButton is assigned second.
        sViewsWithIds.put(R.id.btnConfirmAddress, 1);
        sViewsWithIds.put(R.id.layLoginNew, 2);
        sViewsWithIds.put(R.id.btnAddAddress, 3);
        sViewsWithIds.put(R.id.txtWhereDelivery, 4);
        sViewsWithIds.put(R.id.imgEditAddress, 5);
        sViewsWithIds.put(R.id.listAddress, 6);
        sViewsWithIds.put(R.id.txtNoRecord, 7);
        sViewsWithIds.put(R.id.imgExit, 8);
    }

    public AlertSelectAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root at 0 plus ids 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addAddressButton = (Button) bindings[3];
        this.confirmAddressButton = (Button) bindings[1];
        this.editAddressImage = (ImageView) bindings[5];
        this.exitImage = (ImageView) bindings[8];
        this.newLoginLayout = (LinearLayout) bindings[2];
        // addressList uses the support library RecyclerView, so the layout must declare that same
        // class under listAddress for this cast to hold.
        this.addressList = (RecyclerView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRecordText = (TextView) bindings[7];
        this.whereDeliveryText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AlertSelectAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/alert_select_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertSelectAddressBinding(bindingComponent, view);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between invalidateAll and the next rebind.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
