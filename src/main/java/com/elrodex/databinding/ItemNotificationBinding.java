/*
 * Gives typed access to the title and date text views of the item_notification layout. The
 * constructor maps the hierarchy once and marks everything dirty. executeBindings() later takes
 * and clears that mark under the instance lock, and hasPendingBindings() reports it.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class  ItemNotificationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Two ids: R.id.txtTitle fills slot 1 (titleText) and R.id.txtDate fills slot 2 (dateText);
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dateText;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtDate, 2);
    }

    public ItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two mapped ids; the casts below throw ClassCastException if
        // a view there is not the expected type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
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
            // Any non-zero value means pending; 1 marks the whole layout for a rebind.
            mDirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears in one locked step, so a invalidateAll() racing with this call is not lost
            // between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag fails too, since equals(null) is false; the message then ends in
        // null.
        if (!"layout/item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationBinding(bindingComponent, view);
    }
}
