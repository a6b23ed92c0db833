/*
 * Binds the forgot-password dialog's view tree to typed fields: a heading text, a mobile-number
 * row with a code label and input, and cancel, submit and resend buttons. The constructor maps the
 * tree once into eight slots, reading each field from the slot its id was given, then calls
 * invalidateAll to schedule a first rebind. No expressions or includes are bound, so that rebind
 * only resets the dirty flags.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class AlertForgotPassBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button cancelButton;
    public final Button resendButton;
    public final Button submitButton;
    public final EditText mobileInput;
    public final LinearLayout mobileLayout;
    private final LinearLayout rootLayout;
    public final TextView codeLabel;
    public final TextView forgotPassText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txtForgotPass, 1);
        sViewsWithIds.put(R.id.layMobile, 2);
        // txtCode and edtMobileNo take slots 3 and 4, after the layMobile row at slot 2; the
        // constructor reads them as codeLabel and mobileInput.
        sViewsWithIds.put(R.id.txtCode, 3);
        sViewsWithIds.put(R.id.edtMobileNo, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        // Submit takes slot 6 and resend slot 7; the constructor reads them in the other order,
        // which is harmless since only slot numbers matter.
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.btnResend, 7);
    }

    public AlertForgotPassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus ids 1 through 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[5];
        this.resendButton = (Button) bindings[7];
        this.submitButton = (Button) bindings[6];
        this.mobileInput = (EditText) bindings[4];
        this.mobileLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeLabel = (TextView) bindings[3];
        this.forgotPassText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static AlertForgotPassBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/alert_forgot_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertForgotPassBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means a rebind is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
