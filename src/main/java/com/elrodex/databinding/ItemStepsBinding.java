/*
 * Maps the item_steps layout's number, steps and distance texts into fields. The constructor maps
 * the tree once and requests a rebind. invalidateAll(), executeBindings() and hasPendingBindings()
 * share a dirty-flag long, guarded by the instance's own monitor.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemStepsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * txtNo goes to slot 1 (numberText), txtSteps to 2 (stepsText) and txtDistance to 3
     * (distanceText).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView distanceText;
    public final TextView numberText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TextView stepsText;

    static {
        sViewsWithIds.put(R.id.txtNo, 1);
        sViewsWithIds.put(R.id.txtSteps, 2);
        sViewsWithIds.put(R.id.txtDistance, 3);
    }

    public ItemStepsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and three texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so this view cannot be bound a second time through bind().
        this.rootLayout.setTag(null);
        this.distanceText = (TextView) bindings[3];
        this.numberText = (TextView) bindings[1];
        this.stepsText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Covers both the -1 from the initializer and the 1 set by invalidateAll().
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
            // Reading and zeroing share one lock, so a mark from invalidateAll() is never dropped between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemStepsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_steps_0".equals(view.getTag())) {
            // Thrown before the constructor runs, so a wrong view gets no binding and no tag
            // change.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStepsBinding(bindingComponent, view);
    }
}
