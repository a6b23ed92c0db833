/*
 * Gives typed access to a current-order row with fifteen views: nested layouts for the cart,
 * options and redeem offers, images, text fields and two separator views. The static table assigns
 * each id a slot from 1 to 15. mapBindings() fills a sixteen-slot array with the root in slot 0,
 * and the constructor casts every slot into its field, including two plain View casts. Pending
 * state is one dirty-flag word shared by hasPendingBindings(), executeBindings() and
 * invalidateAll(), each touching it under the object's lock, and there is no included layout to
 * forward to.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemCurrentOrderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgMenu;
    public final ImageView imgOrderType;
    public final ImageView imgPlus;
    public final LinearLayout layCart;
    public final LinearLayout layCartDelete;
    public final LinearLayout layCartMain;
    public final LinearLayout layMain;
    public final LinearLayout layOptionList;
    public final LinearLayout layRedeemOffers;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView txtMenuName;
    public final TextView txtPriceQty;
    public final TextView txtRedeemPoints;
    public final TextView txtRedeemTitle;
    public final View viewBottom;
    public final View viewTop;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layMain, 1);
        sViewsWithIds.put(R.id.layCartMain, 2);
        sViewsWithIds.put(R.id.layCart, 3);
        sViewsWithIds.put(R.id.imgMenu, 4);
        sViewsWithIds.put(R.id.txtMenuName, 5);
        // R.id.viewtop lands in slot 6, which feeds the field viewTop; the id and the field name
        // differ in case.
        sViewsWithIds.put(R.id.viewtop, 6);
        sViewsWithIds.put(R.id.layOptionList, 7);
        // Likewise, R.id.viewbottom goes to slot 8 and then to the field viewBottom.
        sViewsWithIds.put(R.id.viewbottom, 8);
        sViewsWithIds.put(R.id.txtPriceQty, 9);
        sViewsWithIds.put(R.id.layRedeemOffers, 10);
        sViewsWithIds.put(R.id.txtRedeemTitle, 11);
        sViewsWithIds.put(R.id.txtRedeemPoints, 12);
        sViewsWithIds.put(R.id.layCartDelete, 13);
        sViewsWithIds.put(R.id.imgPlus, 14);
        sViewsWithIds.put(R.id.imgOrderType, 15);
    }

    public ItemCurrentOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Sixteen slots: the root plus ids 1 through 15, so the size must stay above the highest
        // slot number, 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.imgMenu = (ImageView) bindings[4];
        this.imgOrderType = (ImageView) bindings[15];
        this.imgPlus = (ImageView) bindings[14];
        this.layCart = (LinearLayout) bindings[3];
        this.layCartDelete = (LinearLayout) bindings[13];
        this.layCartMain = (LinearLayout) bindings[2];
        this.layMain = (LinearLayout) bindings[1];
        this.layOptionList = (LinearLayout) bindings[7];
        this.layRedeemOffers = (LinearLayout) bindings[10];
        // The root field is private, unlike the other views, so callers reach it through
        // getRoot().
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtMenuName = (TextView) bindings[5];
        this.txtPriceQty = (TextView) bindings[9];
        this.txtRedeemPoints = (TextView) bindings[12];
        this.txtRedeemTitle = (TextView) bindings[11];
        // Both separators are cast to plain View, so any view type with these ids fits.
        this.viewBottom = (View) bindings[8];
        this.viewTop = (View) bindings[6];
        setRootTag(root);
        // The flags go from -1 to 1 here, and a rebind is requested.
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

    public static ItemCurrentOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the offending tag when the root is not tagged for item_current_order.
        if ("layout/item_current_order_0".equals(view.getTag())) {
            return new ItemCurrentOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
