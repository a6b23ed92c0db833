/*
 * Gives typed access to a navigation menu item: an item layout with an icon and a label, plus a
 * badge layout holding an AutofitTextView. The ids map to slots 1 to 5, mapBindings() fills a
 * six-slot array with the root at 0, and the constructor casts each slot into a field.
 * hasPendingBindings(), executeBindings() and invalidateAll() share one dirty-flag word under the
 * object's lock.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;
import com.elrodex.autofittexthelper.AutofitTextView;

public class ItemNavigationMenuBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgNavMenu;
    public final LinearLayout layBadge;
    public final LinearLayout layNavItem;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final AutofitTextView txtBadge;
    public final TextView txtNavMenu;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layNavItem, 1);
        sViewsWithIds.put(R.id.imgNavMenu, 2);
        sViewsWithIds.put(R.id.txtNavMenu, 3);
        sViewsWithIds.put(R.id.layBadge, 4);
        // Slot 5 is later cast to AutofitTextView, so the view with this id must be that class or
        // a subclass.
        sViewsWithIds.put(R.id.txtBadge, 5);
    }

    public ItemNavigationMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root plus ids 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgNavMenu = (ImageView) bindings[2];
        this.layBadge = (LinearLayout) bindings[4];
        this.layNavItem = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the root is in slot 0.
        this.rootLayout.setTag(null);
        this.txtBadge = (AutofitTextView) bindings[5];
        this.txtNavMenu = (TextView) bindings[3];
        setRootTag(root);
        // Turns the initial -1 into 1 and asks for a rebind.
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

    public static ItemNavigationMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for item_navigation_menu, including untagged ones.
        if ("layout/item_navigation_menu_0".equals(view.getTag())) {
            return new ItemNavigationMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
