/*
 * Gives typed access to the year text of the item_sticky_testimonial layout. bind() checks the
 * root's tag, and the constructor maps the two-slot hierarchy and starts the dirty cycle.
 * executeBindings() later takes and clears that flag under the instance lock.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemStickyTestimonialBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * One entry: R.id.txtYear in slot 1, read back as yearText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public final TextView yearText;

    static {
        sViewsWithIds.put(R.id.txtYear, 1);
    }

    public ItemStickyTestimonialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is in slot 0 and the year text in slot 1; a missing txtYear leaves yearText
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that guards the writes in invalidateAll() and executeBindings().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that hasPendingBindings() on another thread sees it.
            mDirtyFlags = 1;
        }

        // Only schedules a later executeBindings(); nothing is bound at this point.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemStickyTestimonialBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_sticky_testimonial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStickyTestimonialBinding(bindingComponent, view);
    }
}
