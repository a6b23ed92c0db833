/*
 * Maps the notification screen's five views into typed fields, among them a RecyclerView for the
 * list and a no-record text. The included header in slot 1 is a nested binding. Pending work is
 * tracked in mDirtyFlags under this object's lock and is forwarded to the header by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragNotificationBinding extends android.databinding.ViewDataBinding {

    /**
     * Five slots: root 0, header include 1, and the three id-mapped views at 2 to 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.layList, 2);
        sViewsWithIds.put(R.id.listNotification, 3);
        sViewsWithIds.put(R.id.txtNoRecord, 4);
    }
    /**
     * Nonzero while bindings are pending. invalidateAll writes 2 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final HeaderHomeBinding header;
    public final android.widget.LinearLayout layList;
    public final android.support.v7.widget.RecyclerView listNotification;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtNoRecord;

    public FragNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot indexes read below match the sViewsWithIds entries. For example, listNotification
        // is put at 3 and read from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (HeaderHomeBinding) bindings[1];
        setContainedBinding(this.header);
        this.layList = (android.widget.LinearLayout) bindings[2];
        this.listNotification = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after bind has checked it.
        this.rootLayout.setTag(null);
        this.txtNoRecord = (android.widget.TextView) bindings[4];
        // Lets this binding be found later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static FragNotificationBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's throws here. The constructor then clears the tag, so the
        // check must come first.
        if (!"layout/frag_notification_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragNotificationBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // Invalidates the included header as well, so it also rebinds on the scheduled pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
