/*
 * Binds the header_home layout, which each of the screen bindings above includes, to typed image,
 * layout and AutofitTextView fields. It includes no layouts itself, so mapBindings fills slot 0
 * with the RelativeLayout root and slots 1 to 14 from sViewsWithIds. The including bindings call
 * its invalidateAll and hasPendingBindings, and run its executeBindings through executeBindingsOn.
 * Its dirty flag therefore feeds into their pending state.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrodex.R;
import com.elrodex.autofittexthelper.AutofitTextView;

public class HeaderHomeBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backImage;
    public final LinearLayout backLayout;
    public final AutofitTextView badgeNotifText;
    public final LinearLayout badgeNotifLayout;
    public final LinearLayout badgeLayout;
    public final AutofitTextView badgeText;
    public final ImageView cartImage;
    public final LinearLayout autoBadgeLayout;
    public final ImageView notifyImage;
    public final LinearLayout notifyLayout;
    public final LinearLayout editLayout;
    public final ImageView editFavImage;
    private final RelativeLayout rootLayout;
    public final ImageView restLogoImage;
    public final AutofitTextView titleText;
    /**
     * A value of -1 keeps the header pending until an execute pass; an including binding sees this
     * through hasPendingBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.layBack, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.imgRestLogo, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.layEdit, 5);
        sViewsWithIds.put(R.id.imgEditFav, 6);
        sViewsWithIds.put(R.id.layNotify, 7);
        sViewsWithIds.put(R.id.imgNotify, 8);
        sViewsWithIds.put(R.id.layBadgeNotif, 9);
        sViewsWithIds.put(R.id.txtBadgeNotify, 10);
        sViewsWithIds.put(R.id.layBadge, 11);
        sViewsWithIds.put(R.id.imgCart, 12);
        sViewsWithIds.put(R.id.layAutoBadge, 13);
        sViewsWithIds.put(R.id.txtBadge, 14);
    }

    public HeaderHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: slot 0 for the root plus the 14 ID slots listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        backImage = (ImageView) bindings[2];
        cartImage = (ImageView) bindings[12];
        editFavImage = (ImageView) bindings[6];
        notifyImage = (ImageView) bindings[8];
        restLogoImage = (ImageView) bindings[3];
        autoBadgeLayout = (LinearLayout) bindings[13];
        backLayout = (LinearLayout) bindings[1];
        badgeLayout = (LinearLayout) bindings[11];
        badgeNotifLayout = (LinearLayout) bindings[9];
        editLayout = (LinearLayout) bindings[5];
        notifyLayout = (LinearLayout) bindings[7];
        // The layout's root must be a RelativeLayout for this cast to succeed.
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read before setRootTag stores this binding on root.
        rootLayout.setTag(null);
        badgeText = (AutofitTextView) bindings[14];
        badgeNotifText = (AutofitTextView) bindings[10];
        titleText = (AutofitTextView) bindings[4];
        setRootTag(root);
        // Called last, after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's flag, since it has no child binding to check.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag here is what lets an including binding's hasPendingBindings turn
            // false after its pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set both from this constructor and whenever an including binding invalidates
            // everything.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static HeaderHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/header_home_0" is accepted; a different or null tag throws a
        // RuntimeException showing that tag.
        if ("layout/header_home_0".equals(view.getTag())) {
            return new HeaderHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
