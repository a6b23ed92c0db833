/*
 * Collects the views of the item_orderhistory layout into fields: an order-type image, an order
 * number layout and text, and a date text. Construction maps the tree once and flags the whole
 * binding dirty. executeBindings() consumes that flag under the instance lock, and
 * hasPendingBindings() reads it under the same lock.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemOrderHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow this table, not field order: layOrderNo is 1, imgOrderType 2, txtOrderNo 3 and
     * txtOrderDate 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView orderTypeImage;
    public final LinearLayout orderNoLayout;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public final TextView orderDateText;
    public final TextView orderNoText;

    static {
        sViewsWithIds.put(R.id.layOrderNo, 1);
        sViewsWithIds.put(R.id.imgOrderType, 2);
        sViewsWithIds.put(R.id.txtOrderNo, 3);
        sViewsWithIds.put(R.id.txtOrderDate, 4);
    }

    public ItemOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, with the root in slot 0; a missing id leaves its field null rather than
        // failing here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.orderTypeImage = (ImageView) bindings[2];
        this.orderNoLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is kept private; clearing its tag means a second bind() on this view will
        // throw.
        this.rootLayout.setTag(null);
        this.orderDateText = (TextView) bindings[4];
        this.orderNoText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tests for non-zero, so both the starting -1 and the 1 written by invalidateAll()
            // count as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed atomically with respect to invalidateAll().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemOrderHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_orderhistory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderHistoryBinding(bindingComponent, view);
    }
}
