package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragPaymentBinding extends android.a.g {

    /**
     * Slot 0 is the root, slot 1 the header, and slot 2 the web view.
     */
    private static final android.a.g.b sIncludes = new android.a.g.b(3);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.a(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.mWebview, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final HeaderHomeBinding header;
    public final com.elrodex.helpers.MyWebview mWebview;
    final private android.widget.LinearLayout rootLayout;

    public FragPaymentBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 3 must match the sIncludes size.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (HeaderHomeBinding) bindings[1];
        b(this.header);
        this.mWebview = (com.elrodex.helpers.MyWebview) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after inflate has checked it.
        this.rootLayout.setTag(null);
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

    public static FragPaymentBinding inflate(View root, android.a.d bindingComponent) {
        // Throws unless the root tag identifies the frag_payment layout.
        if (!"layout/frag_payment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragPaymentBinding(bindingComponent, root);
    }

    @Override
    public void d() {
        synchronized(this) {
                // Marks this binding dirty and invalidates the header before requesting a rebind.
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
        // Only the header binding is executed here.
        a(header);
    }
}
