/*
 * Binds the order screen's views to typed fields, including the current-order and history
 * sections, a RecyclerView cart list, a sticky-header history list and a place-order button.
 * mapBindings fills a 12-slot array using the static include and id tables, and the constructor
 * casts each slot. Slot 1 becomes the nested header binding. mDirtyFlags, guarded by this object's
 * lock, marks pending work: invalidateAll sets it and cascades to the header, executeBindings
 * clears it and runs the header, and hasPendingBindings reports true if either side has work left.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * Twelve slots, 0 to 11. Slot 0 is the root that contains the header_home include, which is
     * bound at 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        // Slots 2 to 11 are assigned here and must match the indexes the constructor reads. For
        // example, listOrderHistory is put at 9 and cast from bindings[9].
        sViewsWithIds.put(R.id.layCurrentOrder, 2);
        sViewsWithIds.put(R.id.layCurrent, 3);
        sViewsWithIds.put(R.id.txtCurrentOrder, 4);
        sViewsWithIds.put(R.id.layHistory, 5);
        sViewsWithIds.put(R.id.txtOrderHistory, 6);
        sViewsWithIds.put(R.id.layCornerRadius, 7);
        sViewsWithIds.put(R.id.listCart, 8);
        sViewsWithIds.put(R.id.listOrderHistory, 9);
        sViewsWithIds.put(R.id.txtNoRecord, 10);
        sViewsWithIds.put(R.id.btnPlaceOrder, 11);
    }
    /**
     * Becomes 2 when invalidateAll runs and 0 after executeBindings, and any nonzero value means
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnPlaceOrder;
    public final HeaderHomeBinding header;
    public final android.widget.LinearLayout layCornerRadius;
    public final android.widget.LinearLayout layCurrent;
    public final android.widget.LinearLayout layCurrentOrder;
    public final android.widget.LinearLayout layHistory;
    public final android.support.v7.widget.RecyclerView listCart;
    public final se.emilsjolander.stickylistheaders.StickyListHeadersListView listOrderHistory;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtCurrentOrder;
    public final android.widget.TextView txtNoRecord;
    public final android.widget.TextView txtOrderHistory;

    public FragOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 12 must match the IncludedLayouts size so that bindings[11], used for
        // btnPlaceOrder, exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnPlaceOrder = (android.widget.Button) bindings[11];
        this.header = (HeaderHomeBinding) bindings[1];
        // Makes the header a child binding, which the pending-work and invalidation methods below
        // rely on.
        setContainedBinding(this.header);
        this.layCornerRadius = (android.widget.LinearLayout) bindings[7];
        this.layCurrent = (android.widget.LinearLayout) bindings[3];
        this.layCurrentOrder = (android.widget.LinearLayout) bindings[2];
        this.layHistory = (android.widget.LinearLayout) bindings[5];
        this.listCart = (android.support.v7.widget.RecyclerView) bindings[8];
        // The cast requires the view mapped to slot 9 to be a StickyListHeadersListView, or
        // construction throws ClassCastException.
        this.listOrderHistory = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after bind has checked it.
        this.rootLayout.setTag(null);
        this.txtCurrentOrder = (android.widget.TextView) bindings[4];
        this.txtNoRecord = (android.widget.TextView) bindings[10];
        this.txtOrderHistory = (android.widget.TextView) bindings[6];
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and requests the first bind pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so the header decides the result.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static FragOrderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The check must run before construction, since the constructor clears the root tag it
        // reads. Any other tag throws.
        if (!"layout/frag_order_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragOrderBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        header.invalidateAll();
        // The scheduled pass calls executeBindings, which finds the flags set just above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so an invalidation that arrives while the header is rebinding
            // sets the flags anew.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
