package com.elrodex.databinding;

import android.a.d;
import android.a.g;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

/**
 * Holds an order-type row: the root, a tick layout with its image, and a label.
 */
public class ItemOrderTypeBinding extends g {

    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AppCompatImageView tickImage;
    public final LinearLayout tickLayout;
    public final LinearLayout rootLayout;
    public final TextView orderTypeText;

    static {
        // The tick layout takes slot 1 and its image slot 2. Slots are array indexes, not view
        // order on screen.
        sViewsWithIds.put(R.id.layImgTick, 1);
        sViewsWithIds.put(R.id.imgTick, 2);
        sViewsWithIds.put(R.id.txtOrderType, 3);
    }

    public ItemOrderTypeBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the root plus three ids. Adding an id without raising it makes a cast index out
        // of range.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tickImage = (AppCompatImageView) bindings[2];
        this.tickLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been matched in bind().
        this.rootLayout.setTag(null);
        this.orderTypeText = (TextView) bindings[3];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            // Checked under the lock that also guards the writes in d() and c().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            // Any nonzero value means pending. This sets 1, while construction starts from -1.
            mDirtyFlags = 1;
        }

        g();
    }


    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen together, so no flag set in between is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemOrderTypeBinding bind(View view, d bindingComponent) {
        // The tag must equal this string exactly. A null or mismatched tag throws a
        // RuntimeException.
        if (!"layout/item_order_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderTypeBinding(bindingComponent, view);
    }
}
