/*
 * Holds typed references to the activity_main layout's views. The constructor collects them once
 * through mapBindings. A lock-guarded dirty-flag long ties invalidateAll(), executeBindings() and
 * hasPendingBindings() together. bind() checks the root's tag before any mapping happens.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ActivityMainBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; R.id.txtVersion goes to slot 4,
     * which is later cast to TextView as versionText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button okButton;
    public final RelativeLayout rootLayout;
    /**
     * -1 has every bit set, so a new instance reads as pending before its first executeBindings().
     */
    private long mDirtyFlags = -1;
    public final TextView maintenanceText;
    public final TextView versionText;
    public final LinearLayout underConstructionLayout;

    static {
        sViewsWithIds.put(R.id.layUnderContruction, 1);
        sViewsWithIds.put(R.id.txtUnderMaintenance, 2);
        sViewsWithIds.put(R.id.btnOkUnderCons, 3);
        sViewsWithIds.put(R.id.txtVersion, 4);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, and 1 to 4 come from sViewsWithIds; an id absent from the
        // hierarchy leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag, so a second bind() on this view fails its tag check.
        this.rootLayout.setTag(null);
        this.okButton = (Button) bindings[3];
        this.underConstructionLayout = (LinearLayout) bindings[1];
        this.maintenanceText = (TextView) bindings[2];
        this.versionText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and executeBindings() write under, so a value set on another thread
        // is seen here.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        // Called after the lock is released, so the monitor is held only for the flag write.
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
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
