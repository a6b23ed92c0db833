/*
 * Exposes the tick image, its wrapper layout and the order type text of the item_order_type
 * layout. mapBindings fills a four-slot array that the constructor unpacks into final fields. The
 * root is then tagged with the binding, and invalidateAll() requests the first rebind. All three
 * lifecycle methods share the dirty flag under the instance lock.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemOrderTypeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * layImgTick, imgTick and txtOrderType take slots 1, 2 and 3; the wrapper layout and the image
     * inside it are mapped separately.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1;
    public final AppCompatImageView tickImage;
    public final LinearLayout tickLayout;
    public final LinearLayout rootLayout;
    public final TextView orderTypeText;

    static {
        sViewsWithIds.put(R.id.layImgTick, 1);
        sViewsWithIds.put(R.id.imgTick, 2);
        sViewsWithIds.put(R.id.txtOrderType, 3);
    }

    public ItemOrderTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tickImage = (AppCompatImageView) bindings[2];
        this.tickLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderTypeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that also guards the writes in invalidateAll() and executeBindings().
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
            dirtyFlags = mDirtyFlags;
            // Zeroing here is what lets hasPendingBindings() return false until the next
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }
    public static ItemOrderTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderTypeBinding(bindingComponent, view);
    }
}
