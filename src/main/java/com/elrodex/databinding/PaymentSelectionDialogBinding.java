/*
 * Binds the payment selection dialog layout: a payment-type text, cash and card buttons, a card
 * amount text and an exit icon. bind() checks the root tag, and the constructor maps six slots and
 * calls invalidateAll(). executeBindings() only resets the dirty flag, so a pass changes no view
 * and callers use the public fields directly.
 */
package com.elrodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class PaymentSelectionDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;


    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 3, from id btnByCard.
     */
    public final Button cardButton;

    /**
     * Slot 2, from id btnByCash.
     */
    public final Button cashButton;

    public final ImageView exitImage;

    /**
     * Public, unlike the root field in some other bindings here; it is cast from slot 0.
     */
    public final LinearLayout rootLayout;

    public final TextView cardTransactionAmountText;

    public final TextView paymentTypeText;

    public PaymentSelectionDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0 and ids 1 to 5. includedLayouts is null because the layout has no
        // include.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.cardButton = (Button) bindings[3];
        this.cashButton = (Button) bindings[2];
        this.exitImage = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag matched in bind() is cleared once it has been used.
        this.rootLayout.setTag(null);
        this.cardTransactionAmountText = (TextView) bindings[4];
        this.paymentTypeText = (TextView) bindings[1];
        // Attaches this binding to the root view once every field is set, so it can be looked up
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
            // One bit replaces the initial -1, so pending work is reported until executeBindings()
            // clears it.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings() for later instead of running it now.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reads and clears under one lock, so a later invalidateAll() re-marks the binding dirty for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    static {
        // Executes during class initialization, before any constructor passes this map to
        // mapBindings().
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.txtPaymentType, 1);
        viewsWithIds.put(R.id.btnByCash, 2);
        viewsWithIds.put(R.id.btnByCard, 3);
        viewsWithIds.put(R.id.txtCardTransactionAmount, 4);
        viewsWithIds.put(R.id.imgExit, 5);
    }
    public static PaymentSelectionDialogBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout throws before construction, and a null tag gives a
        // message ending in "null".
        if (!"layout/dialog_payment_selection_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PaymentSelectionDialogBinding(bindingComponent, root);
    }
}
