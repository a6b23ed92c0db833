/*
 * Gives typed access to a menu row: a LinearLayout root with a name TextView and an arrow
 * ImageView. The ids map to slots 1 and 2, mapBindings() fills a three-slot array with the root at
 * 0, and the constructor casts them. One dirty-flag word, locked on the object, links
 * hasPendingBindings(), executeBindings() and invalidateAll().
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemMenuBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgArrow;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView txtMenuName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMenuName, 1);
        sViewsWithIds.put(R.id.imgArrow, 2);
    }

    public ItemMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots, one more than the highest id slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgArrow = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag stops bind() from accepting this root a second time.
        this.rootLayout.setTag(null);
        this.txtMenuName = (TextView) bindings[1];
        setRootTag(root);
        // The constructor ends by invalidating, so a new row starts with a pending pass.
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

    public static ItemMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly; otherwise a RuntimeException carries the tag
        // found.
        if ("layout/item_menu_0".equals(view.getTag())) {
            return new ItemMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
