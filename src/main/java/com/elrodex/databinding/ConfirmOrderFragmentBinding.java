/*
 * Gives the confirm-order fragment typed access to its views. bind() checks the root's layout tag.
 * The constructor then has mapBindings() fill a 68-slot array: the root at 0, the included
 * header_home binding at 1, and 66 id-mapped views at 2 to 67. It casts each slot into a public
 * field. The header is a contained binding, so invalidateAll() dirties both bindings,
 * executeBindings() clears the local flags and then runs the header's pending work, and
 * hasPendingBindings() stays true while either side is dirty. A pass sets no view value; callers
 * read and fill the fields directly.
 */
package com.elrodex.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ConfirmOrderFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * 68 is one more than the highest index in viewsWithIds (67) and must equal the count given to
     * mapBindings() in the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(68);
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The view in slot 0 contains one include of header_home whose binding is placed in slot
        // 1, so slot 1 holds a HeaderHomeBinding rather than a View.
        includedLayouts.setIncludes(0,
                new String[] {"header_home"},
                new int[] {1},
                new int[] {com.elrodex.R.layout.header_home});
        // Each id gets its own slot from 2 to 67. Adding a view needs the next free slot, a
        // matching count in IncludedLayouts and in mapBindings(), and a field assigned from that
        // slot.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layCartMenu, 2);
        viewsWithIds.put(R.id.txtItemName, 3);
        viewsWithIds.put(R.id.txtPrice, 4);
        viewsWithIds.put(R.id.txtQty, 5);
        viewsWithIds.put(R.id.txtTotal, 6);
        viewsWithIds.put(R.id.listMenu, 7);
        viewsWithIds.put(R.id.txtNoRecord, 8);
        viewsWithIds.put(R.id.layTotalRewardPoints, 9);
        viewsWithIds.put(R.id.txtTotalRewardPoints, 10);
        viewsWithIds.put(R.id.txtRewardTotalPoints, 11);
        viewsWithIds.put(R.id.laySubtotal, 12);
        viewsWithIds.put(R.id.txtSubTotals, 13);
        viewsWithIds.put(R.id.txtSubTotal, 14);
        viewsWithIds.put(R.id.layFirstOrderDiscount, 15);
        viewsWithIds.put(R.id.txtDiscountFirstOrder, 16);
        viewsWithIds.put(R.id.txtFirstOrderDiscount, 17);
        viewsWithIds.put(R.id.layDiscount, 18);
        viewsWithIds.put(R.id.layTagDiscount, 19);
        viewsWithIds.put(R.id.txtDiscount, 20);
        viewsWithIds.put(R.id.layDeliveryCharges, 21);
        viewsWithIds.put(R.id.txtDeliveryCharge, 22);
        viewsWithIds.put(R.id.txtDeliveryCharges, 23);
        // Id Totals maps to slot 24, which the constructor casts to TextView for totalsLabel.
        viewsWithIds.put(R.id.Totals, 24);
        viewsWithIds.put(R.id.txtTotalAmounts, 25);
        viewsWithIds.put(R.id.layEditOrder, 26);
        viewsWithIds.put(R.id.btnEditOrder, 27);
        viewsWithIds.put(R.id.btnPayNow, 28);
        viewsWithIds.put(R.id.layPayNow, 29);
        viewsWithIds.put(R.id.listOrderType, 30);
        viewsWithIds.put(R.id.txtNoRecordOrderType, 31);
        viewsWithIds.put(R.id.viewDividerTwo, 32);
        viewsWithIds.put(R.id.layDeliveryAddress, 33);
        viewsWithIds.put(R.id.txtDeliveryAddress, 34);
        viewsWithIds.put(R.id.imgEditDeliveryAddress, 35);
        viewsWithIds.put(R.id.txtAddress, 36);
        viewsWithIds.put(R.id.btnAddAddress, 37);
        viewsWithIds.put(R.id.divideraddress, 38);
        viewsWithIds.put(R.id.layTime, 39);
        viewsWithIds.put(R.id.txtTypeOrder, 40);
        viewsWithIds.put(R.id.imgTime, 41);
        viewsWithIds.put(R.id.txtTime, 42);
        viewsWithIds.put(R.id.imgcancel, 43);
        viewsWithIds.put(R.id.divideraboveRedeem, 44);
        viewsWithIds.put(R.id.layRedeem, 45);
        // Slot 46 (id LoyalyPoints) feeds loyaltyPointsLabel, while slot 47 (id txtLoyaltyPoints)
        // feeds loyaltyPointsText.
        viewsWithIds.put(R.id.LoyalyPoints, 46);
        viewsWithIds.put(R.id.txtLoyaltyPoints, 47);
        viewsWithIds.put(R.id.txtRewardValue, 48);
        viewsWithIds.put(R.id.edtRewardPoints, 49);
        viewsWithIds.put(R.id.btnRedeem, 50);
        viewsWithIds.put(R.id.layDeliveryChargeInfo, 51);
        viewsWithIds.put(R.id.txtMiles, 52);
        viewsWithIds.put(R.id.txtMinOrder, 53);
        viewsWithIds.put(R.id.txtCharge, 54);
        viewsWithIds.put(R.id.listDeliveryChargeInfo, 55);
        viewsWithIds.put(R.id.txtNoRecordDeliveryCharges, 56);
        viewsWithIds.put(R.id.laySpecialOffers, 57);
        viewsWithIds.put(R.id.laySpecialOfferSelected, 58);
        viewsWithIds.put(R.id.txtSpecialOffer, 59);
        viewsWithIds.put(R.id.txtSpecialDesc, 60);
        viewsWithIds.put(R.id.imgCancelSpecialOffer, 61);
        viewsWithIds.put(R.id.btnShowSpecialOffers, 62);
        viewsWithIds.put(R.id.viewConfrim, 63);
        viewsWithIds.put(R.id.layLoyaltyCardNumber, 64);
        viewsWithIds.put(R.id.txtReceiveReward, 65);
        viewsWithIds.put(R.id.edtLoyaltyCardNo, 66);
        viewsWithIds.put(R.id.edtComment, 67);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first pass.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 2 is the first id-mapped slot, from id layCartMenu.
     */
    public final LinearLayout cartMenuLayout;

    public final Button addAddressButton;

    public final Button editOrderButton;

    public final Button payNowButton;

    public final Button redeemButton;

    public final Button showSpecialOffersButton;

    public final ImageView cancelSpecialOfferImage;

    public final EditText commentEdit;

    /**
     * Slot 1 is created by mapBindings() from the include declared in the static block. It is also
     * used by hasPendingBindings(), invalidateAll() and executeBindings().
     */
    public final HeaderHomeBinding header;

    public final LinearLayout deliveryAddressLayout;

    public final LinearLayout deliveryChargesLayout;

    public final LinearLayout discountLayout;

    public final LinearLayout editOrderLayout;

    public final LinearLayout firstOrderDiscountLayout;

    public final LinearLayout specialOffersLayout;

    /**
     * Typed as TextView and cast from slot 19 (id layTagDiscount), so the view in the layout must
     * be a TextView or subclass for construction to succeed.
     */
    public final TextView tagDiscountLayout;

    /**
     * Public here, unlike some other bindings in this package. It is cast from slot 0, the view
     * whose tag bind() checked.
     */
    public final LinearLayout rootLayout;

    /**
     * Slot 7, from id listMenu.
     */
    public final RecyclerView menuList;

    /**
     * Slot 30, from id listOrderType.
     */
    public final RecyclerView orderTypeList;

    public final TextView addressText;

    public final TextView deliveryAddressText;

    public final TextView deliveryChargeText;

    public final TextView deliveryChargesText;

    public final TextView discountText;

    public final TextView discountFirstOrderText;

    public final TextView firstOrderDiscountText;

    public final TextView itemNameText;

    public final TextView noRecordText;

    public final TextView noRecordOrderTypeText;

    public final TextView priceText;

    public final TextView rewardTotalPointsText;

    public final TextView specialOfferText;

    public final TextView subTotalText;

    public final TextView subTotalsText;

    public final TextView timeText;

    public final TextView totalText;

    public final TextView totalAmountsText;

    public final TextView totalRewardPointsText;

    public final TextView typeOrderText;

    /**
     * A plain View from slot 63 (id viewConfrim), so any view type in the layout satisfies the
     * cast.
     */
    public final View confirmDivider;

    /**
     * Slot 66 (id edtLoyaltyCardNo).
     */
    public final EditText loyaltyCardEdit;

    public final ImageView timeImage;

    public final ImageView cancelImage;

    public final LinearLayout deliveryChargeInfoLayout;

    /**
     * Slot 55 (id listDeliveryChargeInfo).
     */
    public final RecyclerView deliveryChargeInfoList;

    public final LinearLayout timeLayout;

    public final android.view.View dividerTwo;

    public final TextView chargeText;

    public final TextView milesText;

    public final TextView minOrderText;

    public final TextView noRecordDeliveryChargesText;

    public final LinearLayout specialOfferSelectedLayout;

    public final TextView specialDescText;

    public final TextView rewardValueText;

    public final TextView loyaltyPointsLabel;

    public final TextView loyaltyPointsText;

    public final TextView quantityText;

    /**
     * Slot 44 (id divideraboveRedeem). Like the other dividers it is typed as a plain View.
     */
    public final android.view.View redeemDivider;

    public final LinearLayout loyaltyCardNumberLayout;

    public final android.view.View addressDivider;

    public final TextView receiveRewardText;

    public final LinearLayout subtotalLayout;

    /**
     * Slot 49 (id edtRewardPoints).
     */
    public final EditText rewardPointsEdit;

    public final ImageView editAddressImage;

    public final LinearLayout totalRewardPointsLayout;

    public final LinearLayout payNowLayout;

    public final LinearLayout redeemLayout;

    public final TextView totalsLabel;

    public ConfirmOrderFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the local field count handed to the base class; this class passes
        // 1, while the dialog bindings here pass 0.
        super(bindingComponent, root, 1);
        // The casts below trust the layout to place the matching view type at each index; a
        // mismatch throws ClassCastException and ends construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 68, includedLayouts, viewsWithIds);
        // Slots are read out of order; only the pairing of index and field matters, not the order
        // of assignment.
        this.loyaltyPointsLabel = (TextView) bindings[46];
        this.totalsLabel = (TextView) bindings[24];
        this.addAddressButton = (Button) bindings[37];
        this.editOrderButton = (Button) bindings[27];
        this.payNowButton = (Button) bindings[28];
        this.redeemButton = (Button) bindings[50];
        this.showSpecialOffersButton = (Button) bindings[62];
        this.redeemDivider = (android.view.View) bindings[44];
        this.addressDivider = (android.view.View) bindings[38];
        // Slot 67 is the highest index in viewsWithIds, from id edtComment.
        this.commentEdit = (EditText) bindings[67];
        this.loyaltyCardEdit = (EditText) bindings[66];
        this.rewardPointsEdit = (EditText) bindings[49];
        // Must be assigned before setContainedBinding(), which receives this field.
        this.header = (HeaderHomeBinding) bindings[1];
        // Registers the header before the final invalidateAll() call, which forwards to header.invalidateAll().
        setContainedBinding(this.header);
        // Slot 61 (id imgCancelSpecialOffer).
        this.cancelSpecialOfferImage = (ImageView) bindings[61];
        this.editAddressImage = (ImageView) bindings[35];
        this.timeImage = (ImageView) bindings[41];
        this.cancelImage = (ImageView) bindings[43];
        // Slot 2 sits right after the header's slot 1.
        this.cartMenuLayout = (LinearLayout) bindings[2];
        this.deliveryAddressLayout = (LinearLayout) bindings[33];
        this.deliveryChargeInfoLayout = (LinearLayout) bindings[51];
        this.deliveryChargesLayout = (LinearLayout) bindings[21];
        this.discountLayout = (LinearLayout) bindings[18];
        this.editOrderLayout = (LinearLayout) bindings[26];
        this.firstOrderDiscountLayout = (LinearLayout) bindings[15];
        this.loyaltyCardNumberLayout = (LinearLayout) bindings[64];
        this.payNowLayout = (LinearLayout) bindings[29];
        this.redeemLayout = (LinearLayout) bindings[45];
        this.specialOfferSelectedLayout = (LinearLayout) bindings[58];
        this.specialOffersLayout = (LinearLayout) bindings[57];
        this.subtotalLayout = (LinearLayout) bindings[12];
        // Slot 19 is cast to TextView although neighbouring layout fields use LinearLayout; the
        // field's declared type decides the cast.
        this.tagDiscountLayout = (TextView) bindings[19];
        this.timeLayout = (LinearLayout) bindings[39];
        // Slot 9 (id layTotalRewardPoints) is the lowest layout slot after cartMenuLayout.
        this.totalRewardPointsLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag only after bind() has matched it.
        this.rootLayout.setTag(null);
        // Slot 55 is one of three RecyclerView slots, with 7 and 30.
        this.deliveryChargeInfoList = (RecyclerView) bindings[55];
        this.menuList = (RecyclerView) bindings[7];
        this.orderTypeList = (RecyclerView) bindings[30];
        this.addressText = (TextView) bindings[36];
        this.chargeText = (TextView) bindings[54];
        this.deliveryAddressText = (TextView) bindings[34];
        this.deliveryChargeText = (TextView) bindings[22];
        this.deliveryChargesText = (TextView) bindings[23];
        this.discountText = (TextView) bindings[20];
        this.discountFirstOrderText = (TextView) bindings[16];
        this.firstOrderDiscountText = (TextView) bindings[17];
        // Slots 3 to 6 are item name, price, quantity and total, in viewsWithIds order.
        this.itemNameText = (TextView) bindings[3];
        this.loyaltyPointsText = (TextView) bindings[47];
        this.milesText = (TextView) bindings[52];
        this.minOrderText = (TextView) bindings[53];
        this.noRecordText = (TextView) bindings[8];
        this.noRecordDeliveryChargesText = (TextView) bindings[56];
        this.noRecordOrderTypeText = (TextView) bindings[31];
        this.priceText = (TextView) bindings[4];
        this.quantityText = (TextView) bindings[5];
        this.receiveRewardText = (TextView) bindings[65];
        this.rewardTotalPointsText = (TextView) bindings[11];
        this.rewardValueText = (TextView) bindings[48];
        this.specialDescText = (TextView) bindings[60];
        this.specialOfferText = (TextView) bindings[59];
        this.subTotalText = (TextView) bindings[14];
        this.subTotalsText = (TextView) bindings[13];
        this.timeText = (TextView) bindings[42];
        this.totalText = (TextView) bindings[6];
        this.totalAmountsText = (TextView) bindings[25];
        this.totalRewardPointsText = (TextView) bindings[10];
        this.typeOrderText = (TextView) bindings[40];
        // Slot 63, assigned as a plain View like dividerTwo from slot 32.
        this.confirmDivider = (android.view.View) bindings[63];
        this.dividerTwo = (android.view.View) bindings[32];
        // Attaches this binding to the root view after every field is set, so it can be looked up
        // from the view later.
        setRootTag(root);
        // Sets flags to 0x2, dirties the header and requests a rebind; the header is already
        // registered at this point.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Local flags are checked under the lock and answer at once when set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; after a pass sets the local flags to 0, the result depends on
        // the header alone.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, replacing whatever was pending, including the initial -1.
            dirtyFlags = 0x2L;
        }
        // Dirties the header too, so executeBindingsOn(header) has work in the next pass.
        header.invalidateAll();
        // Schedules executeBindings() to run later instead of running it here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A invalidateAll() that arrives during this pass sets the flags again and is seen on the next
            // pass.
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass, after the local flags have been
        // cleared.
        executeBindingsOn(header);
        // batch finished
    }
    public static ConfirmOrderFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, such as layout/frag_category_0, fails here and throws
        // before any field is assigned.
        if (!"layout/frag_confirm_order_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ConfirmOrderFragmentBinding(bindingComponent, root);
    }
}
