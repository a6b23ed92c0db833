package com.elrodex.databinding;

import android.a.d;
import android.a.g;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

/**
 * Holds a time-picker row: the root plus a single time text.
 */
public class ItemTimepickerBinding extends g {

    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public final TextView timeText;

    static {
        // The id is spelled txttimeset, all lowercase. It fills slot 1 after the root in slot 0.
        sViewsWithIds.put(R.id.txttimeset, 1);
    }

    public ItemTimepickerBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 is the root plus one id. It must grow with the table.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after bind() has matched it.
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            // Any nonzero value counts as pending. A new instance starts at -1.
            mDirtyFlags = 1;
        }

        g();
    }


    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed under the lock, so a concurrent d() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemTimepickerBinding bind(View view, d bindingComponent) {
        // Only this exact tag is accepted. Any other tag, null included, throws.
        if (!"layout/item_timepicker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimepickerBinding(bindingComponent, view);
    }
}
