/*
 * Wraps the item_offer layout, exposing its tick image and menu title text as public fields.
 * Construction maps the views once, attaches the binding to the root and schedules a rebind. A
 * dirty-flag long under the instance lock records whether that rebind is still outstanding.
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

public class ItemOfferBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.imgTick goes to slot 1, read back as tickImage, and R.id.txtMenuTitle goes to slot 2 as
     * menuTitleText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final AppCompatImageView tickImage;
    public final TextView menuTitleText;

    static {
        sViewsWithIds.put(R.id.imgTick, 1);
        sViewsWithIds.put(R.id.txtMenuTitle, 2);
    }

    public ItemOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The tick is cast to the support AppCompatImageView, so the view at imgTick must be that
        // class or a subclass.
        this.tickImage = (AppCompatImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind() checked, so calling bind() again on this root throws.
        this.rootLayout.setTag(null);
        this.menuTitleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() clears the flags. A new instance starts at -1, which counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        // Runs outside the synchronized block; it only asks for a later executeBindings() and
        // binds nothing here.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so flags set concurrently by invalidateAll() are either read
            // here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOfferBinding(bindingComponent, view);
    }
}
