/*
 * Binds the account screen's views, including a ShadowLayout, the reward-point views and the
 * account buttons, to typed fields and keeps their data-binding state. mapBindings fills a 15-slot
 * array using the static include and id tables, and the constructor casts each slot into a field,
 * with slot 0 as the root and slot 1 as the included header binding. The constructor's
 * invalidateAll call sets mDirtyFlags and requests a rebind. executeBindings later zeroes
 * mDirtyFlags and runs the header's bindings, and hasPendingBindings stays true while either this
 * binding or the header has work left.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class FragMyAccountBinding extends android.databinding.ViewDataBinding {

    /**
     * Holds 15 slots, 0 through 14. Entry 0 declares that the root contains one header_home
     * include, bound at slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
    /**
     * Slot numbers 2 to 14 set here are the indexes the constructor reads. For example,
     * txtLayShadow is put at 7 and cast to ShadowLayout from bindings[7].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.txtEmailId, 3);
        sViewsWithIds.put(R.id.viewEmailId, 4);
        sViewsWithIds.put(R.id.txtMobileNo, 5);
        sViewsWithIds.put(R.id.btnEdit, 6);
        sViewsWithIds.put(R.id.txtLayShadow, 7);
        sViewsWithIds.put(R.id.layRewardPoints, 8);
        sViewsWithIds.put(R.id.txtRewardPoints, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.txtTotalRewardPoints, 11);
        sViewsWithIds.put(R.id.btnActivate, 12);
        sViewsWithIds.put(R.id.btnResendActivate, 13);
        sViewsWithIds.put(R.id.btnLogout, 14);
    }
    /**
     * Starts with all bits set, so hasPendingBindings() reports pending changes until the first executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnActivate;
    public final android.widget.Button btnEdit;
    public final android.widget.Button btnLogout;
    public final android.widget.Button btnResendActivate;
    public final HeaderHomeBinding header;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout layRewardPoints;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtEmailId;
    public final com.elrodex.customshadow.ShadowLayout txtLayShadow;
    public final android.widget.TextView txtMobileNo;
    public final android.widget.TextView txtName;
    public final android.widget.TextView txtRewardPoints;
    public final android.widget.TextView txtTotalRewardPoints;
    public final android.view.View viewEmailId;

    public FragMyAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Returns one entry per slot, so the length 15 must cover the highest index used below,
        // which is 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after the bind method has checked it.
        this.rootLayout.setTag(null);
        this.btnActivate = (android.widget.Button) bindings[12];
        this.btnEdit = (android.widget.Button) bindings[6];
        this.btnLogout = (android.widget.Button) bindings[14];
        this.btnResendActivate = (android.widget.Button) bindings[13];
        this.header = (HeaderHomeBinding) bindings[1];
        // Makes the header a child binding of this one, which is why the methods below forward to
        // it.
        setContainedBinding(this.header);
        this.imageView = (android.widget.ImageView) bindings[10];
        this.layRewardPoints = (android.widget.LinearLayout) bindings[8];
        this.txtEmailId = (android.widget.TextView) bindings[3];
        this.txtLayShadow = (com.elrodex.customshadow.ShadowLayout) bindings[7];
        this.txtMobileNo = (android.widget.TextView) bindings[5];
        this.txtName = (android.widget.TextView) bindings[2];
        this.txtRewardPoints = (android.widget.TextView) bindings[9];
        this.txtTotalRewardPoints = (android.widget.TextView) bindings[11];
        this.viewEmailId = (android.view.View) bindings[4];
        // Attaches this binding to the root view so it can be retrieved from that view afterwards.
        setRootTag(root);
        // Runs last, after every field is assigned, so invalidateAll can reach the header.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The header is queried after the lock is
        // released.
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

    public static FragMyAccountBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check happens before construction because the constructor clears the root's tag.
        // A mismatched or null tag throws RuntimeException with the tag in the message.
        if (!"layout/frag_myaccount_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragMyAccountBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending for hasPendingBindings.
                mDirtyFlags = 2;
        }
        header.invalidateAll();
        // Schedules executeBindings. The header was invalidated first, so both bindings are dirty
        // by the time the pass runs.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero inside the lock lets a later invalidateAll set them again
            // without losing that request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Brings the included header up to date, since this layout has no expressions of its own
        // to apply.
        executeBindingsOn(header);
    }
}
