package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrodex.R;

public class FragRewardPointsBinding extends android.a.g {
    private static final b sIncludes;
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
        sIncludes = new b(8);
        sIncludes.a(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.layRedeemPoints, 2);
        sViewsWithIds.put(R.id.txtTitleRewardPoints, 3);
        sViewsWithIds.put(R.id.txtPoints, 4);
        sViewsWithIds.put(R.id.rewardPointsListView, 5);
        sViewsWithIds.put(R.id.txtNoRecord, 6);
        sViewsWithIds.put(R.id.btnCheckOut, 7);
    }

    public FragRewardPointsBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        checkOutButton = (Button) bindings[7];
        headerHome = (HeaderHomeBinding) bindings[1];
        b(headerHome);
        redeemPointsLayout = (LinearLayout) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        rewardPointsList = (ListView) bindings[5];
        noRecordText = (TextView) bindings[6];
        pointsText = (TextView) bindings[4];
        titleText = (TextView) bindings[3];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerHome.e()) {
            pending = false;
        }
        return pending;
    }

    @Override
    protected void c() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        a(this.headerHome);
    }

    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerHome.d();
        g();
    }

    public static FragRewardPointsBinding bind(View view, android.a.d bindingComponent) {
        if ("layout/frag_rewardpoints_0".equals(view.getTag())) {
            return new FragRewardPointsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
