/*
 * Gives typed access to a location choice row: a LinearLayout root with a name TextView and an
 * arrow ImageView. The ids map to slots 1 and 2, mapBindings() fills a three-slot array with the
 * root at 0, and the constructor casts them into fields. The overrides share one dirty-flag word
 * under the object's lock.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemLocationSelectionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView nextImgArrow;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView txtCatName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.txtCatName is also used by the category row; each binding searches only its own
        // root, so the two do not clash.
        sViewsWithIds.put(R.id.txtCatName, 1);
        sViewsWithIds.put(R.id.nextImgArrow, 2);
    }

    public ItemLocationSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: the root plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root field is public here, so callers can use it directly as well as through
        // getRoot().
        this.rootLayout.setTag(null);
        this.nextImgArrow = (ImageView) bindings[2];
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
            // Sets one bit, replacing -1, and then asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ItemLocationSelectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_location_selection is accepted.
        if ("layout/item_location_selection_0".equals(view.getTag())) {
            return new ItemLocationSelectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
