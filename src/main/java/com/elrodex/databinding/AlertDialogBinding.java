/*
 * Binds a two-button alert's view tree to typed fields: a message text, an inner linear layout
 * holding cancel and ok buttons, and the root relative layout. The constructor maps the tree once
 * into five slots and schedules a first rebind. With no includes and no bound expressions,
 * executeBindings only resets dirty flags, so callers set text and listeners on the fields
 * directly.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

public class AlertDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button cancelButton;
    public final Button okButton;
    public final LinearLayout alertLayout;
    private final RelativeLayout rootLayout;
    public final TextView forgotPassText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Slot 2 holds the inner layout layalert and slots 3 and 4 its buttons; each slot must
        // match the cast the constructor applies to it.
        sViewsWithIds.put(R.id.txtForgotPass, 1);
        sViewsWithIds.put(R.id.layalert, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
    }

    public AlertDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus ids 1 through 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[3];
        this.okButton = (Button) bindings[4];
        this.alertLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root stays private, so callers reach it only through getRoot.
        this.rootLayout.setTag(null);
        this.forgotPassText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static AlertDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/alert_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertDialogBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
