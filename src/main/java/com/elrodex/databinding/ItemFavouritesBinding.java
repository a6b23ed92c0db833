/*
 * Gives typed access to a favourites list row. A side panel holds a close image, and a left panel
 * holds a favourite image, a menu name and a quantity. The ids map to slots 1 to 6, mapBindings()
 * fills a seven-slot array with the root at 0, and the constructor casts each slot into a field.
 * Dirty state is one long shared by hasPendingBindings(), executeBindings() and invalidateAll()
 * under the object's lock.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemFavouritesBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgClose;
    public final ImageView imgFavourites;
    public final LinearLayout layLeftAnimation;
    public final LinearLayout laySideAnimation;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView txtFavMenuName;
    public final TextView txtQty;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.laySideAnimation, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.layLeftAnimation, 3);
        sViewsWithIds.put(R.id.imgFavourites, 4);
        sViewsWithIds.put(R.id.txtFavMenuName, 5);
        sViewsWithIds.put(R.id.txtQty, 6);
    }

    public ItemFavouritesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots; when ids are added, the size must stay above the highest slot, 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgClose = (ImageView) bindings[2];
        this.imgFavourites = (ImageView) bindings[4];
        this.layLeftAnimation = (LinearLayout) bindings[3];
        this.laySideAnimation = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so bind() will not accept this view again.
        this.rootLayout.setTag(null);
        this.txtFavMenuName = (TextView) bindings[5];
        this.txtQty = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the same lock as the writers gives a consistent value across
        // threads.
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
            // Single bit; requestRebind() asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ItemFavouritesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_favourites is accepted.
        if ("layout/item_favourites_0".equals(view.getTag())) {
            return new ItemFavouritesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
