/*
 * Gives typed access to a category row: a LinearLayout root holding a name TextView and an arrow
 * ImageView. The id table assigns slots 1 and 2, mapBindings() fills a three-slot array with the
 * root at 0, and the constructor casts them into fields. The three overrides share one dirty-flag
 * word guarded by the object's lock; invalidateAll() sets it and executeBindings() clears it.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemCategoryBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgArrow;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView txtCatName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCatName, 1);
        sViewsWithIds.put(R.id.imgArrow, 2);
    }

    public ItemCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the row counts as pending until the first binding pass.
        this.mDirtyFlags = -1;
        // Size 3 must cover the root plus the highest id slot, 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgArrow = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker on the root that bind() matched.
        this.rootLayout.setTag(null);
        this.txtCatName = (TextView) bindings[1];
        setRootTag(root);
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

    public static ItemCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_category is accepted; anything else throws.
        if ("layout/item_category_0".equals(view.getTag())) {
            return new ItemCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
