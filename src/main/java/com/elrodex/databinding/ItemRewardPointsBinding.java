/*
 * Wraps the item_rewardpoints layout, exposing its reward title, description and add-to-order
 * button. The constructor fills a four-slot array through mapBindings and unpacks it. A
 * lock-guarded dirty-flag long then records whether the rebind it requests is still pending.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class  ItemRewardPointsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * txtRewardTitle, txtRewardDescription and btnAddToOrder take slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button addToOrderButton;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public final TextView descriptionText;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.txtRewardTitle, 1);
        sViewsWithIds.put(R.id.txtRewardDescription, 2);
        sViewsWithIds.put(R.id.btnAddToOrder, 3);
    }

    public ItemRewardPointsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 must be a Button or a subclass, or the cast throws.
        this.addToOrderButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind only after every field is set.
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
            mDirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing here ends the pending state until invalidateAll() sets it again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemRewardPointsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the tag text exactly; a null tag fails as well.
        if (!"layout/item_rewardpoints_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRewardPointsBinding(bindingComponent, view);
    }
}
