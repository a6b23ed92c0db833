/*
 * Binds a yes/no dialog's view tree to typed fields: a message text, no and yes buttons, and a
 * private root linear layout. Its slot layout matches the associate-menu popup's binding except
 * for the message id, and like it, the binding holds no expressions, so executeBindings only
 * resets the dirty flags set by invalidateAll.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class AlertDialogTwoButtonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button noButton;
    public final Button yesButton;
    private final LinearLayout rootLayout;
    public final TextView forgotPassText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Ids must stay unique within the layout, since each takes exactly one slot and the
        // constructor casts by slot number.
        sViewsWithIds.put(R.id.txtForgotPass, 1);
        sViewsWithIds.put(R.id.btnNo, 2);
        sViewsWithIds.put(R.id.btnYes, 3);
    }

    public AlertDialogTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, then ids 1 to 3; a higher id without a larger count would overrun
        // the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noButton = (Button) bindings[2];
        this.yesButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgotPassText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static AlertDialogTwoButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Called with a view whose tag is null or from another layout, this throws and names the
        // offending tag.
        if (!"layout/alert_dialog_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertDialogTwoButtonBinding(bindingComponent, view);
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
