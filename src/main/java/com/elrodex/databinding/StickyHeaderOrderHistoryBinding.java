/*
 * Binds a small header layout's view tree to two typed fields: the root linear layout and a status
 * text. The constructor maps the tree once into two slots and schedules a first rebind, which only
 * clears the dirty flags since no expressions are bound; callers set the status text themselves.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class StickyHeaderOrderHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;
    public final TextView orderStatusText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // The single id takes slot 1, after the root at 0, which is why mapBindings gets two
        // slots.
        sViewsWithIds.put(R.id.txtOrderStatus, 1);
    }

    public StickyHeaderOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is public, giving callers the root typed as LinearLayout.
        this.rootLayout.setTag(null);
        this.orderStatusText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static StickyHeaderOrderHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted.
        if (!"layout/sticky_header_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickyHeaderOrderHistoryBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
