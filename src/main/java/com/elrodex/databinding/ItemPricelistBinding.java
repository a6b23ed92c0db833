/*
 * Maps the item_pricelist layout's label row, item row with its tick, option type and price texts,
 * and a separator view into fields. The constructor runs mapBindings over eight slots and then
 * schedules a rebind. The dirty-flag long links invalidateAll(), executeBindings() and
 * hasPendingBindings() under one instance lock.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemPricelistBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids feed slots 1 to 7; R.id.View, at slot 7, is read back as the plain View
     * separatorView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View separatorView;
    public final TextView itemLabelText;
    public final LinearLayout itemLayout;
    public final LinearLayout labelLayout;
    public final TextView optionPriceText;
    public final TextView optionTypeText;
    public final AppCompatImageView tickImage;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.layLabelTxt, 1);
        sViewsWithIds.put(R.id.txtItemLabeltext, 2);
        sViewsWithIds.put(R.id.layItem, 3);
        sViewsWithIds.put(R.id.imgTick, 4);
        sViewsWithIds.put(R.id.txtOptioType, 5);
        sViewsWithIds.put(R.id.txtOptPrice, 6);
        sViewsWithIds.put(R.id.View, 7);
    }

    /**
     * Although it is declared after the static block, its initializer still runs right after
     * super() returns, before the constructor body sets any field.
     */
    private long mDirtyFlags = -1;

    public ItemPricelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The cast is to View, so any widget at that id is accepted.
        this.separatorView = (View) bindings[7];
        this.tickImage = (AppCompatImageView) bindings[4];
        this.itemLayout = (LinearLayout) bindings[3];
        this.labelLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLabelText = (TextView) bindings[2];
        this.optionPriceText = (TextView) bindings[6];
        this.optionTypeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        // Not under the lock; only the flag write needs it.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemPricelistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires an exact string match: a view tagged for another layout, or an untagged view,
        // throws before any mapping.
        if (!"layout/item_pricelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPricelistBinding(bindingComponent, view);
    }
}
