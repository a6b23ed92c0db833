/*
 * Wraps the item_timepicker layout, exposing its time text. The constructor maps a two-slot
 * hierarchy, attaches the binding to the root and calls invalidateAll(). The dirty-flag long then
 * tracks whether executeBindings() has run since.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemTimepickerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Single entry: R.id.txttimeset at slot 1, cast to TextView as timeText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public final TextView timeText;

    static {
        sViewsWithIds.put(R.id.txttimeset, 1);
    }

    public ItemTimepickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root plus the one mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        // Runs after the root's tag is cleared, attaching this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, which covers the initial -1 and the 1 from
            // invalidateAll().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed under the lock, so a concurrent invalidateAll() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemTimepickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Matches only the exact tag string; a null or different tag throws with that tag in the
        // message.
        if (!"layout/item_timepicker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimepickerBinding(bindingComponent, view);
    }
}
