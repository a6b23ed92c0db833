/*
 * Binds a yes/no popup's view tree to typed fields: a message text, no and yes buttons, and the
 * root linear layout kept private. The constructor maps the tree once into four slots and
 * schedules a first rebind; since no expressions or includes exist, each rebind only resets the
 * dirty flags to 0.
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

public class AlertAssociateMenuBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button noButton;
    public final Button yesButton;
    private final LinearLayout rootLayout;
    public final TextView popupText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txtPopupText, 1);
        // Slot 2 is read as noButton and slot 3 as yesButton, so swapping these ids swaps which
        // field each button reaches.
        sViewsWithIds.put(R.id.btnNo, 2);
        sViewsWithIds.put(R.id.btnYes, 3);
    }

    public AlertAssociateMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noButton = (Button) bindings[2];
        this.yesButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popupText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static AlertAssociateMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, raises the exception.
        if (!"layout/alert_associate_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertAssociateMenuBinding(bindingComponent, view);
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
            // True from construction, through the invalidateAll it ends with, until the first
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
