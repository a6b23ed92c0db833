/*
 * Maps the frag_rewardpoints layout into typed fields (a ListView, text views, a layout and a
 * button) plus the included header binding, all fixed at construction. Two static tables drive
 * mapBindings: the header include goes in slot 1, and view IDs fill slots 2 to 7. A dirty flag
 * guarded by the instance lock marks pending work, and every invalidate, pending check and execute
 * pass also reaches the header.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrodex.R;

public class FragRewardPointsBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button checkOutButton;
    public final HeaderHomeBinding headerHome;
    public final TextView noRecordText;
    public final LinearLayout redeemPointsLayout;
    private final LinearLayout rootLayout;
    public final ListView rewardPointsList;
    public final TextView pointsText;
    public final TextView titleText;
    private long mDirtyFlags = -1;

    static {
        // The 8 slots are slot 0 for the root, slot 1 for the header and six slots for the view
        // IDs below.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.layRedeemPoints, 2);
        sViewsWithIds.put(R.id.txtTitleRewardPoints, 3);
        sViewsWithIds.put(R.id.txtPoints, 4);
        sViewsWithIds.put(R.id.rewardPointsListView, 5);
        sViewsWithIds.put(R.id.txtNoRecord, 6);
        sViewsWithIds.put(R.id.btnCheckOut, 7);
    }

    public FragRewardPointsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        checkOutButton = (Button) bindings[7];
        headerHome = (HeaderHomeBinding) bindings[1];
        // Registered before invalidateAll runs at the end of the constructor, since that call
        // dereferences headerHome.
        setContainedBinding(headerHome);
        redeemPointsLayout = (LinearLayout) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the slot-0 view before setRootTag stores this binding
        // on root.
        rootLayout.setTag(null);
        rewardPointsList = (ListView) bindings[5];
        noRecordText = (TextView) bindings[6];
        pointsText = (TextView) bindings[4];
        titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero own flags return true at once; otherwise the header's pending state is returned.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerHome.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroed under the lock, so any later invalidation sets the flags again and schedules
            // a fresh pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerHome);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerHome.invalidateAll();
        requestRebind();
    }

    public static FragRewardPointsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not "layout/frag_rewardpoints_0", null included.
        if ("layout/frag_rewardpoints_0".equals(view.getTag())) {
            return new FragRewardPointsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
