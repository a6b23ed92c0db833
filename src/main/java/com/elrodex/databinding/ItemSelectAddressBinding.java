/*
 * Gives typed access to the item_select_address row: a delete image, a tick image inside its own
 * layout, and the address and description texts. mapBindings fills six slots that the constructor
 * unpacks. The binding is then attached to the root and a rebind is requested. From then on,
 * invalidateAll(), executeBindings() and hasPendingBindings() coordinate through the dirty-flag
 * long.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemSelectAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * imgDelete is slot 1, layImgTick 2, imgTick 3, txtAddress 4 and txtDesc 5; slot 3, for
     * example, is cast to AppCompatImageView as tickImage.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView deleteImage;
    public final AppCompatImageView tickImage;
    public final LinearLayout tickLayout;
    public final LinearLayout rootLayout;
    public final TextView addressText;
    public final TextView descriptionText;

    static {
        sViewsWithIds.put(R.id.imgDelete, 1);
        sViewsWithIds.put(R.id.layImgTick, 2);
        sViewsWithIds.put(R.id.imgTick, 3);
        sViewsWithIds.put(R.id.txtAddress, 4);
        sViewsWithIds.put(R.id.txtDesc, 5);
    }

    /**
     * Starts at -1 so the binding counts as pending before invalidateAll() is first called.
     */
    private long mDirtyFlags = -1;

    public ItemSelectAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, with the root at 0; if an id is not found, its field stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteImage = (ImageView) bindings[1];
        this.tickImage = (AppCompatImageView) bindings[3];
        this.tickLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, so the tag check in bind() cannot pass again for
        // this view.
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.descriptionText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        // Runs without the lock held, after the flag is already 1.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Atomic take-and-clear with respect to invalidateAll() on another thread.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemSelectAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from the expected layout string, before any fields
        // are built.
        if (!"layout/item_select_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectAddressBinding(bindingComponent, view);
    }
}
