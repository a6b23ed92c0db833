package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragOfferDetailsBinding extends android.a.g {

    /**
     * Slot 0 is the root, slot 1 the header, and slot 2 the offer description, for 3 slots in all.
     */
    private static final android.a.g.b sIncludes = new android.a.g.b(3);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.a(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.txtOfferDesc, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final HeaderHomeBinding header;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtOfferDesc;

    public FragOfferDetailsBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 3 must match the sIncludes size.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (HeaderHomeBinding) bindings[1];
        b(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag once inflate has checked it.
        this.rootLayout.setTag(null);
        this.txtOfferDesc = (android.widget.TextView) bindings[2];
        a(root);
        d();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.e()) {
            return true;
        }
        return false;
    }

    public static FragOfferDetailsBinding inflate(View root, android.a.d bindingComponent) {
        // Throws unless the root tag identifies the frag_offer_details layout.
        if (!"layout/frag_offer_details_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragOfferDetailsBinding(bindingComponent, root);
    }

    @Override
    public void d() {
        synchronized(this) {
                // Sets this binding dirty and invalidates the header too.
                mDirtyFlags = 2;
        }
        header.d();
        g();
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds only the included header.
        a(header);
    }
}
