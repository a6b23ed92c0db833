/*
 * Holds typed references to every view in the frag_reorder layout, plus the binding of the header
 * layout it includes, so callers never look views up again. The static block builds two tables for
 * mapBindings. One says header_home is included under the slot-0 view and its binding lands in
 * slot 1; the other gives each remaining view ID its slot. The constructor casts each slot into a
 * field, registers the header binding and marks everything dirty. hasPendingBindings,
 * executeBindings and invalidateAll share mDirtyFlags under the instance lock and pass each step
 * on to headerHome.
 */
package com.elrodex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

public class FragReorderBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout layCardCharge;
    public final LinearLayout layDeliveryCharges;
    public final LinearLayout layDiscount;
    public final HeaderHomeBinding headerHome;
    public final LinearLayout layOffers;
    public final LinearLayout layItems;
    public final RecyclerView recyclerItems;
    public final LinearLayout layOffersList;
    public final Button btnReOrder;
    private final LinearLayout rootLayout;
    public final LinearLayout subParentLayout;
    public final LinearLayout subTotalLayout;
    public final TextView lblTransactionFee;
    public final TextView txtCardCharge;
    public final TextView txtContactDate;
    public final TextView txtDeliveryCharges;
    public final TextView txtDiscount;
    public final TextView txtDiscountLabel;
    public final TextView txtTotal;
    public final TextView txtNoItems;
    public final TextView txtOrderNo;
    public final TextView txtContactTime;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;
    public final RelativeLayout mainLayout;
    public final TextView lblDeliveryCharges;
    public final TextView txtSubTotal;
    public final TextView lblSubTotal;
    public final TextView txtItemsTotal;
    public final TextView lblTotal;

    static {
        // The 28 slots are laid out as slot 0 for the root view, slot 1 for the included header
        // binding (inflated from R.layout.header_home) and slots 2 to 27 for the IDs registered
        // below.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        // Slot numbers, not ID names, decide which field receives a view. For example,
        // R.id.txtFinalTotal is slot 26 and ends up in txtTotal, while R.id.txtTotal is slot 25
        // and ends up in lblTotal.
        sViewsWithIds.put(R.id.txtNoRecord, 2);
        sViewsWithIds.put(R.id.lay_main, 3);
        sViewsWithIds.put(R.id.laySubParent, 4);
        sViewsWithIds.put(R.id.txtOrderId, 5);
        sViewsWithIds.put(R.id.txtTotalPrice, 6);
        sViewsWithIds.put(R.id.txtDate, 7);
        sViewsWithIds.put(R.id.txtOrderTime, 8);
        sViewsWithIds.put(R.id.layOrders, 9);
        sViewsWithIds.put(R.id.RecyclerViewOrderHistoryDetails, 10);
        sViewsWithIds.put(R.id.layOffers, 11);
        sViewsWithIds.put(R.id.layRedeemOffersReorder, 12);
        sViewsWithIds.put(R.id.laySubTotal, 13);
        sViewsWithIds.put(R.id.txttotal, 14);
        sViewsWithIds.put(R.id.txtSubTotal, 15);
        sViewsWithIds.put(R.id.linDelivery, 16);
        sViewsWithIds.put(R.id.txtdelivery, 17);
        sViewsWithIds.put(R.id.txtDeliveryCharges, 18);
        sViewsWithIds.put(R.id.layCard, 19);
        sViewsWithIds.put(R.id.txtcard, 20);
        sViewsWithIds.put(R.id.txtCartCharges, 21);
        sViewsWithIds.put(R.id.layDiscount, 22);
        sViewsWithIds.put(R.id.txtDiscount, 23);
        sViewsWithIds.put(R.id.txtDiscountAmount, 24);
        sViewsWithIds.put(R.id.txtTotal, 25);
        sViewsWithIds.put(R.id.txtFinalTotal, 26);
        sViewsWithIds.put(R.id.btnReOrder, 27);
    }

    public FragReorderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and returns a 28-entry array indexed by slot. Each
        // cast below must match the widget type in the layout, or construction throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        recyclerItems = (RecyclerView) bindings[10];
        btnReOrder = (Button) bindings[27];
        headerHome = (HeaderHomeBinding) bindings[1];
        // Registers the header as a child binding of this one. headerHome must be assigned before
        // the closing invalidateAll call, which dereferences it.
        setContainedBinding(headerHome);
        layCardCharge = (LinearLayout) bindings[19];
        layDiscount = (LinearLayout) bindings[22];
        mainLayout = (RelativeLayout) bindings[3];
        layOffers = (LinearLayout) bindings[11];
        layItems = (LinearLayout) bindings[9];
        layOffersList = (LinearLayout) bindings[12];
        subParentLayout = (LinearLayout) bindings[4];
        subTotalLayout = (LinearLayout) bindings[13];
        layDeliveryCharges = (LinearLayout) bindings[16];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view after mapBindings has read it; setRootTag then stores
        // this binding on root.
        rootLayout.setTag(null);
        txtCardCharge = (TextView) bindings[21];
        txtContactDate = (TextView) bindings[7];
        txtDeliveryCharges = (TextView) bindings[18];
        txtDiscountLabel = (TextView) bindings[23];
        txtDiscount = (TextView) bindings[24];
        txtTotal = (TextView) bindings[26];
        txtNoItems = (TextView) bindings[2];
        txtOrderNo = (TextView) bindings[5];
        txtContactTime = (TextView) bindings[8];
        txtSubTotal = (TextView) bindings[15];
        lblTotal = (TextView) bindings[25];
        txtItemsTotal = (TextView) bindings[6];
        lblTransactionFee = (TextView) bindings[20];
        lblDeliveryCharges = (TextView) bindings[17];
        lblSubTotal = (TextView) bindings[14];
        setRootTag(root);
        // Runs last, after every field is set, because it reaches into headerHome and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding's own flags are nonzero; once they are zero, the
        // header binding's pending state decides the answer.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerHome.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under one lock, so an invalidateAll that runs after
            // this point sets them again and is not lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header binding's pending work as part of this pass.
        executeBindingsOn(this.headerHome);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.mDirtyFlags = 2;
        }
        // Invalidating the header as well means its own pending check also turns true.
        this.headerHome.invalidateAll();
        requestRebind();
    }

    public static FragReorderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/frag_reorder_0" is accepted. Any other tag, including null,
        // falls through to the exception, whose message shows the tag that was found.
        if ("layout/frag_reorder_0".equals(view.getTag())) {
            return new FragReorderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
