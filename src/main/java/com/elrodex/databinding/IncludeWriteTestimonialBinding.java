/*
 * Wraps an inflated testimonial form, rooted at a LinearLayout, and exposes its labels, four input
 * fields, two buttons and an included header as typed fields. The static block builds the lookup
 * tables that map view ids and the included header to slots in the array mapBindings() fills, and
 * the constructor casts each slot into its field. The dirty-flag word is shared by
 * hasPendingBindings(), executeBindings() and invalidateAll() under the object's lock. Each of
 * those methods also forwards to the nested HeaderHomeBinding, so both rebind together.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class IncludeWriteTestimonialBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancelTestimonial;
    public final Button btnSubmit;
    public final EditText edtComment;
    public final EditText edtEmail;
    public final EditText edtMobileNo;
    public final EditText edtName;
    public final HeaderHomeBinding headerHome;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView txtComment;
    public final TextView txtEmail;
    public final TextView txtIsdCode;
    public final TextView txtMobileNo;
    public final TextView txtName;

    static {
        // Thirteen slots: the root at 0, the header binding at 1, and the eleven id-mapped views
        // at 2 through 12, matching the size passed to mapBindings().
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // Inside the root (slot 0), a child tagged header_home is bound with the header_home
        // layout and stored in slot 1, which is why the id slots below start at 2.
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.edtName, 3);
        sViewsWithIds.put(R.id.txtMobileNo, 4);
        sViewsWithIds.put(R.id.txtISDCode, 5);
        sViewsWithIds.put(R.id.edtMobileNo, 6);
        sViewsWithIds.put(R.id.txtEmail, 7);
        sViewsWithIds.put(R.id.edtEmail, 8);
        sViewsWithIds.put(R.id.txtComment, 9);
        sViewsWithIds.put(R.id.edtComment, 10);
        sViewsWithIds.put(R.id.btnCancelTestimonial, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
    }

    public IncludeWriteTestimonialBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // All bits are set, so hasPendingBindings() reports true until the first executeBindings()
        // clears the flags.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCancelTestimonial = (Button) bindings[11];
        this.btnSubmit = (Button) bindings[12];
        this.edtComment = (EditText) bindings[10];
        this.edtEmail = (EditText) bindings[8];
        this.edtMobileNo = (EditText) bindings[6];
        this.edtName = (EditText) bindings[3];
        this.headerHome = (HeaderHomeBinding) bindings[1];
        // The header binding is passed to setContainedBinding() right after it is read, before the rest of setup.
        setContainedBinding(this.headerHome);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root view, and clearing its plain tag removes the layout marker that
        // bind() checked, so a later bind() on the same view finds null and throws.
        this.rootLayout.setTag(null);
        this.txtComment = (TextView) bindings[9];
        this.txtEmail = (TextView) bindings[7];
        this.txtIsdCode = (TextView) bindings[5];
        this.txtMobileNo = (TextView) bindings[4];
        this.txtName = (TextView) bindings[2];
        setRootTag(root);
        // Sets this binding's flag, invalidates the header and asks for a rebind, so the first
        // pass covers both.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the header keeps its own flags, so a change pending
        // there counts even when this binding is clean.
        if (this.headerHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(this.headerHome);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, and 2 is the only bit used here.
            this.mDirtyFlags = 2;
        }
        this.headerHome.invalidateAll();
        requestRebind();
    }

    public static IncludeWriteTestimonialBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; null or any other tag falls through to the
        // exception, whose message includes the tag.
        if ("layout/include_write_testimonial_0".equals(view.getTag())) {
            return new IncludeWriteTestimonialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
