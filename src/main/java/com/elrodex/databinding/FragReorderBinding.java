package com.elrodex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

public class FragReorderBinding extends android.a.g {
    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout cardLayout;
    public final LinearLayout deliveryLayout;
    public final LinearLayout discountLayout;
    public final HeaderHomeBinding headerHome;
    public final LinearLayout offersLayout;
    public final LinearLayout ordersLayout;
    public final RecyclerView recyclerOrderDetails;
    public final LinearLayout redeemOffersLayout;
    public final Button reOrderButton;
    private final LinearLayout rootLayout;
    public final LinearLayout subParentLayout;
    public final LinearLayout subTotalLayout;
    public final TextView cardText;
    public final TextView cartChargesText;
    public final TextView dateText;
    public final TextView deliveryChargesText;
    public final TextView discountAmountText;
    public final TextView discountText;
    public final TextView finalTotalText;
    public final TextView noRecordText;
    public final TextView orderIdText;
    public final TextView orderTimeText;
    private long mDirtyFlags = -1;
    public final RelativeLayout mainLayout;
    public final TextView deliveryText;
    public final TextView subTotalText;
    public final TextView totalLabelText;
    public final TextView totalPriceText;
    public final TextView totalText;

    static {
        sIncludes = new b(28);
        sIncludes.a(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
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

    public FragReorderBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = a(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        recyclerOrderDetails = (RecyclerView) bindings[10];
        reOrderButton = (Button) bindings[27];
        headerHome = (HeaderHomeBinding) bindings[1];
        b(headerHome);
        cardLayout = (LinearLayout) bindings[19];
        discountLayout = (LinearLayout) bindings[22];
        mainLayout = (RelativeLayout) bindings[3];
        offersLayout = (LinearLayout) bindings[11];
        ordersLayout = (LinearLayout) bindings[9];
        redeemOffersLayout = (LinearLayout) bindings[12];
        subParentLayout = (LinearLayout) bindings[4];
        subTotalLayout = (LinearLayout) bindings[13];
        deliveryLayout = (LinearLayout) bindings[16];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        cartChargesText = (TextView) bindings[21];
        dateText = (TextView) bindings[7];
        deliveryChargesText = (TextView) bindings[18];
        discountText = (TextView) bindings[23];
        discountAmountText = (TextView) bindings[24];
        finalTotalText = (TextView) bindings[26];
        noRecordText = (TextView) bindings[2];
        orderIdText = (TextView) bindings[5];
        orderTimeText = (TextView) bindings[8];
        subTotalText = (TextView) bindings[15];
        totalText = (TextView) bindings[25];
        totalPriceText = (TextView) bindings[6];
        cardText = (TextView) bindings[20];
        deliveryText = (TextView) bindings[17];
        totalLabelText = (TextView) bindings[14];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerHome.e()) {
            pending = false;
        }
        return pending;
    }

    @Override
    protected void c() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        a(this.headerHome);
    }

    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerHome.d();
        g();
    }

    public static FragReorderBinding bind(View view, android.a.d bindingComponent) {
        if ("layout/frag_reorder_0".equals(view.getTag())) {
            return new FragReorderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
