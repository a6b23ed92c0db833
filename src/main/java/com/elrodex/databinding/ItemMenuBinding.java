package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

/**
 * Binding for a menu row: root, name and arrow, 3 slots.
 */
public class ItemMenuBinding extends android.a.g {
    private static final android.a.g.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgArrow;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView txtMenuName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMenuName, 1);
        sViewsWithIds.put(R.id.imgArrow, 2);
    }

    public ItemMenuBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 3 is the highest index, 2, plus one.
        Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgArrow = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared.
        this.rootLayout.setTag(null);
        this.txtMenuName = (TextView) bindings[1];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void c() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are reset atomically.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        g();
    }

    public static ItemMenuBinding bind(View view, android.a.d bindingComponent) {
        // Any other tag throws.
        if ("layout/item_menu_0".equals(view.getTag())) {
            return new ItemMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
