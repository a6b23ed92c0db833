/*
 * Holds the views of one item_reorder row: an image, the menu name, a single price and a quantity
 * text. It is built either by bind(), which checks the root's layout tag, or directly through the
 * constructor. The constructor maps the tree and sets the dirty flag that executeBindings() later
 * clears under the instance lock.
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

public class  ItemReorderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * imgOrderHistory is slot 1, txtMenuName 2, txtSinglePrice 3 and txtQty 4; the constructor
     * reads them back by these numbers, so slot 4 becomes quantityText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView orderHistoryImage;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TextView menuNameText;
    public final TextView quantityText;
    public final TextView singlePriceText;

    static {
        sViewsWithIds.put(R.id.imgOrderHistory, 1);
        sViewsWithIds.put(R.id.txtMenuName, 2);
        sViewsWithIds.put(R.id.txtSinglePrice, 3);
        sViewsWithIds.put(R.id.txtQty, 4);
    }

    public ItemReorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root and the four ids; a view of the wrong class at one of them makes
        // the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.orderHistoryImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuNameText = (TextView) bindings[2];
        this.quantityText = (TextView) bindings[4];
        this.singlePriceText = (TextView) bindings[3];
        // Attaches the binding to the root view after its layout tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() runs. A new instance starts at -1, which counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is enough, since any non-zero value reads as pending.
            mDirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under the lock, so a invalidateAll() running at the same time is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemReorderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_reorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReorderBinding(bindingComponent, view);
    }
}
