/*
 * Gives typed access to a favourites row. A main layout holds a testimonial block with date, month
 * and a delete image, plus a content block with name and review text. The id table maps eight ids
 * to slots 1 to 8, mapBindings() fills a nine-slot array with the root at 0, and the constructor
 * casts each slot into a field. One dirty-flag word, locked on the object, is shared by
 * hasPendingBindings(), executeBindings() and invalidateAll().
 */
package com.elrodex.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemFavBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView imgDelete;
    public final LinearLayout layContent;
    public final LinearLayout layMain;
    public final LinearLayout layTestimonial;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView txtDate;
    public final TextView txtMonth;
    public final TextView txtName;
    public final TextView txtReview;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id named Main feeds the field layMain through slot 1.
        sViewsWithIds.put(R.id.Main, 1);
        sViewsWithIds.put(R.id.layTestimonial, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.txtMonth, 4);
        // Slot 5 is later cast to AppCompatImageView, so the view with this id must be that type
        // or a subclass.
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.layContent, 6);
        sViewsWithIds.put(R.id.txtName, 7);
        sViewsWithIds.put(R.id.txtReview, 8);
    }

    public ItemFavBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: the root plus ids 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layMain = (LinearLayout) bindings[1];
        this.imgDelete = (AppCompatImageView) bindings[5];
        this.layContent = (LinearLayout) bindings[6];
        this.layTestimonial = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once the root is in slot 0.
        this.rootLayout.setTag(null);
        this.txtDate = (TextView) bindings[3];
        this.txtMonth = (TextView) bindings[4];
        this.txtName = (TextView) bindings[7];
        this.txtReview = (TextView) bindings[8];
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind.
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

    public static ItemFavBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for item_fav, throwing a RuntimeException that names the
        // tag.
        if ("layout/item_fav_0".equals(view.getTag())) {
            return new ItemFavBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
