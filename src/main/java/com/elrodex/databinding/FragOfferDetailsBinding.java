/*
 * Binds the offer-details screen: a root layout, the included header and a single description
 * TextView, held in a 3-slot array. Pending state lives in mDirtyFlags under this object's lock.
 * invalidateAll sets it and cascades to the header, executeBindings clears it and runs the
 * header's bindings, and hasPendingBindings checks both.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragOfferDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots: root 0, header include 1 and the description text 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        // This is the only id-mapped view, and it is read back from bindings[2].
        sViewsWithIds.put(R.id.txtOfferDesc, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final HeaderHomeBinding header;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtOfferDesc;

    public FragOfferDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 3 matches the IncludedLayouts size, so slots 0 to 2 are valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (HeaderHomeBinding) bindings[1];
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag once bind has checked it.
        this.rootLayout.setTag(null);
        this.txtOfferDesc = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flags and schedules the first bind pass as the constructor's last step.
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

    public static FragOfferDetailsBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws before the constructor can clear it.
        if (!"layout/frag_offer_details_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragOfferDetailsBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        header.invalidateAll();
        // Requests the pass after the header was invalidated, so the header rebinds in the same
        // pass.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock so a concurrent invalidateAll is not overwritten.
            mDirtyFlags = 0;
        }
        // The header's bindings are the only ones this layout runs.
        executeBindingsOn(header);
    }
}
