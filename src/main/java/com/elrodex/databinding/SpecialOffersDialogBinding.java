/*
 * Binds the special offers dialog layout: an inner layout, an offers list, a select button and a
 * close icon. bind() checks the root tag, and the constructor maps five slots and calls
 * invalidateAll(). executeBindings() only resets the dirty flag, so the public fields are how
 * callers fill and read the dialog.
 */
package com.elrodex.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrodex.R;

public class SpecialOffersDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;


    /**
     * -1 makes hasPendingBindings() report pending work before the first pass.
     */
    private long dirtyFlags = -1;

    public final Button selectOfferButton;

    public final ImageView closeImage;

    public final LinearLayout loginLayout;

    public final LinearLayout rootLayout;

    /**
     * Slot 2, from id listSpecialOffers.
     */
    public final RecyclerView specialOffersList;

    public SpecialOffersDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0 and ids 1 to 4. The null includedLayouts means no include is
        // expected.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.selectOfferButton = (Button) bindings[3];
        this.closeImage = (ImageView) bindings[4];
        // Slot 1, from id layLoginNew.
        this.loginLayout = (LinearLayout) bindings[1];
        this.specialOffersList = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the tag checked by bind().
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after all fields are set, so it can be looked up
        // from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit replaces the initial -1; hasPendingBindings() stays true until the next
            // pass clears it.
            dirtyFlags = 0x1L;
        }
        // Defers executeBindings() to a later rebind.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A invalidateAll() that arrives during this pass sets the flag again after this clear, so it is
            // not dropped.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    static {
        // Runs at class initialization even though it follows the methods, so mapBindings() always
        // receives a filled map.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layLoginNew, 1);
        viewsWithIds.put(R.id.listSpecialOffers, 2);
        viewsWithIds.put(R.id.btnSelectOffer, 3);
        viewsWithIds.put(R.id.imgClose, 4);
    }
    public static SpecialOffersDialogBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal means a null tag throws a RuntimeException with "null" in the
        // message, not a NullPointerException.
        if (!"layout/dialog_special_offers_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SpecialOffersDialogBinding(bindingComponent, root);
    }
}
