/*
 * Binds the registration form's view tree to typed fields: an included header, labels and inputs
 * for name, mobile with its code label, email and password, an eye icon and a register button. The
 * constructor maps the tree once into a thirteen-slot array, then reads each field from the slot
 * its id was given in the static block. The header binding is registered as contained, so
 * invalidateAll, executeBindings and hasPendingBindings each pass through to it after handling
 * this object's own dirty flags.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ActivityRegistrationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    public final Button btnRegister;
    public final EditText etEmail;
    public final EditText etMobile;
    public final EditText edName;
    public final EditText etPassword;
    public final HeaderHomeBinding headerHome;
    public final ImageView eyeIcon;
    public final LinearLayout rootLayout;
    public final TextView lblEmail;
    public final TextView lblCode;
    public final TextView lblMobile;
    public final TextView lblName;
    public final TextView lblPassword;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds = new SparseIntArray();
        // Each id picks the array slot the constructor casts from; for example R.id.edtMobileNo
        // goes to slot 6, which is read back as etMobile, so slots and casts must change together.
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.edtName, 3);
        sViewsWithIds.put(R.id.txtMobileNo, 4);
        sViewsWithIds.put(R.id.txtIsdCode, 5);
        sViewsWithIds.put(R.id.edtMobileNo, 6);
        sViewsWithIds.put(R.id.txtEmail, 7);
        sViewsWithIds.put(R.id.edtEmail, 8);
        sViewsWithIds.put(R.id.txtPassword, 9);
        sViewsWithIds.put(R.id.edtPassword, 10);
        sViewsWithIds.put(R.id.imgEye, 11);
        sViewsWithIds.put(R.id.btnRegister, 12);
    }

    public ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 1 is filled by the header_home include, not by an id entry, which is why no id maps
        // to it.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[12];
        this.etEmail = (EditText) bindings[8];
        this.etMobile = (EditText) bindings[6];
        this.edName = (EditText) bindings[3];
        this.etPassword = (EditText) bindings[10];
        this.headerHome = (HeaderHomeBinding) bindings[1];
        setContainedBinding(this.headerHome);
        this.eyeIcon = (ImageView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is public here, so callers can reach the root as a LinearLayout as well as
        // through getRoot.
        this.rootLayout.setTag(null);
        this.lblEmail = (TextView) bindings[7];
        this.lblCode = (TextView) bindings[5];
        this.lblMobile = (TextView) bindings[4];
        this.lblName = (TextView) bindings[2];
        this.lblPassword = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_registration_0".equals(view.getTag())) {
            return new ActivityRegistrationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerHome);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Flagging the header as well makes the rebind requested next refresh header views along
        // with this form.
        this.headerHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true.
        if (this.headerHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
