/*
 * Gives typed access to the login screen's views and tracks whether its data-binding work is
 * pending. The constructor has mapBindings fill a 13-slot array from the inflated view tree,
 * guided by the two static tables, then casts each slot into a final field. Slot 1 holds the
 * included header, which becomes a nested binding. mDirtyFlags is read and written under this
 * object's lock: invalidateAll sets it, executeBindings clears it and runs the header's bindings,
 * and hasPendingBindings checks it and then asks the header.
 */
package com.elrodex.databinding;

import android.view.View;

import com.elrodex.R;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized for slots 0 to 12; slot 0, the root, contains the header_home include, which is placed
     * in slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps view ids to array slots, and each slot number here must match the index the constructor
     * reads: btnLogin is put at 9 here and cast from bindings[9] below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"header_home"}, new int[] {1}, new int[] {R.layout.header_home});
        sViewsWithIds.put(R.id.layLoginNew, 2);
        sViewsWithIds.put(R.id.txtMobileNo, 3);
        sViewsWithIds.put(R.id.txtCode, 4);
        sViewsWithIds.put(R.id.edtMobileNo, 5);
        sViewsWithIds.put(R.id.txtPassword, 6);
        sViewsWithIds.put(R.id.edtPassword, 7);
        sViewsWithIds.put(R.id.imgEye, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
        sViewsWithIds.put(R.id.txtForgotPassword, 10);
        sViewsWithIds.put(R.id.txtNotMember, 11);
        sViewsWithIds.put(R.id.btnRegister, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnLogin;
    public final android.widget.Button btnRegister;
    public final android.widget.EditText edtMobileNo;
    public final android.widget.EditText edtPassword;
    public final HeaderHomeBinding header;
    public final android.widget.ImageView imgEye;
    public final android.widget.LinearLayout layLoginNew;
    public final android.widget.LinearLayout layRoot;
    public final android.widget.TextView txtCode;
    public final android.widget.TextView txtForgotPassword;
    public final android.widget.TextView txtMobileNo;
    public final android.widget.TextView txtNotMember;
    public final android.widget.TextView txtPassword;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 13 matches the IncludedLayouts size. A slot that holds a view of a different
        // type than its field makes that field's cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[9];
        this.btnRegister = (android.widget.Button) bindings[12];
        this.edtMobileNo = (android.widget.EditText) bindings[5];
        this.edtPassword = (android.widget.EditText) bindings[7];
        this.header = (HeaderHomeBinding) bindings[1];
        // Registers the header binding as a child of this one.
        setContainedBinding(this.header);
        this.imgEye = (android.widget.ImageView) bindings[8];
        this.layRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, which the bind check reads before this point.
        this.layRoot.setTag(null);
        this.layLoginNew = (android.widget.LinearLayout) bindings[2];
        this.txtCode = (android.widget.TextView) bindings[4];
        this.txtForgotPassword = (android.widget.TextView) bindings[10];
        this.txtMobileNo = (android.widget.TextView) bindings[3];
        this.txtNotMember = (android.widget.TextView) bindings[11];
        this.txtPassword = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks all bindings dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding with no changes of its own still reports pending work while the included
        // header has some.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static ActivityLoginBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // before any binding is built.
        if (!"layout/activity_login_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so that the scheduled pass finds a nonzero value.
                mDirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading the flags and zeroing them under the lock means an invalidation that arrives
            // during the pass sets fresh flags instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass does no view updates of its own and only runs the header's pending bindings.
        executeBindingsOn(header);
    }
}
