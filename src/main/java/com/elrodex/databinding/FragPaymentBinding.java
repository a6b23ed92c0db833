/*
 * Binds the payment screen: a root layout, the included header and a MyWebview, taken from a
 * 3-slot array that mapBindings fills from the static tables. As in the other bindings,
 * mDirtyFlags under this object's lock tracks pending work, and each of invalidateAll,
 * executeBindings and hasPendingBindings forwards to the header.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragPaymentBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots: root 0, header include 1 and the web view 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.webView, 2);
    }
    /**
     * Nonzero means a bind pass is pending. invalidateAll sets it to 2 and executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final HeaderHomeBinding header;
    public final com.elrodex.helpers.MyWebview webView;
    final private android.widget.LinearLayout rootLayout;

    public FragPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The length 3 matches the IncludedLayouts size, and bindings[2] must hold a MyWebview for
        // the cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (HeaderHomeBinding) bindings[1];
        setContainedBinding(this.header);
        this.webView = (com.elrodex.helpers.MyWebview) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after bind has checked it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first pass after all fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the header even when this binding's flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static FragPaymentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. A null or different tag throws
        // RuntimeException.
        if (!"layout/frag_payment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragPaymentBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        header.invalidateAll();
        // Runs after the header is invalidated, so one pass rebinds both.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Captured and zeroed together under the lock, so a concurrent invalidation is not
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
