/*
 * Binds the offer screen's seven views, including a ListView of offers, the no-record layout and
 * text, and a button, to typed fields. mapBindings fills a 7-slot array from the static tables,
 * and the constructor casts each slot in turn. Slot 1 is the included header, registered as a
 * child binding. invalidateAll, executeBindings and hasPendingBindings each act on mDirtyFlags
 * under this object's lock and then pass the same call on to the header.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragOfferBinding extends android.databinding.ViewDataBinding {

    /**
     * Seven slots: the root at 0 contains the header_home include at 1, and the id-mapped views
     * take 2 to 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The arrays give the include's layout name, its slot 1 and its layout resource for the
        // view in slot 0.
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.offerListView, 2);
        sViewsWithIds.put(R.id.layNoRecord, 3);
        sViewsWithIds.put(R.id.laySpecialOffers, 4);
        sViewsWithIds.put(R.id.txtNoRecord, 5);
        sViewsWithIds.put(R.id.btnEdit, 6);
    }
    /**
     * Zero means nothing is pending. Any other value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnEdit;
    public final HeaderHomeBinding header;
    public final android.widget.LinearLayout layNoRecord;
    public final android.widget.LinearLayout laySpecialOffers;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ListView offerListView;
    public final android.widget.TextView txtNoRecord;

    public FragOfferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The length 7 must match the IncludedLayouts size, since the constructor reads up to
        // bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.Button) bindings[6];
        this.header = (HeaderHomeBinding) bindings[1];
        setContainedBinding(this.header);
        this.layNoRecord = (android.widget.LinearLayout) bindings[3];
        this.laySpecialOffers = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag once bind has checked it.
        this.rootLayout.setTag(null);
        this.offerListView = (android.widget.ListView) bindings[2];
        this.txtNoRecord = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Called only after all fields are set, because it also invalidates the header field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asks the header only after this binding's own flags came out zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static FragOfferBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, including a null tag, with a
        // RuntimeException.
        if (!"layout/frag_offer_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragOfferBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        header.invalidateAll();
        // The request comes last, so flags for this binding and the header are already set when
        // the pass runs.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are captured and zeroed together under the lock, so an invalidation during
            // the pass stays pending.
            mDirtyFlags = 0;
        }
        // Only the header has bindings to execute here.
        executeBindingsOn(header);
    }
}
