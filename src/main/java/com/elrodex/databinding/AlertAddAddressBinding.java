/*
 * Binds the add-address dialog's view tree to typed fields: a title, five labelled inputs for
 * three address lines, city and post code, and dismiss and add buttons inside a nested layout. The
 * constructor maps the tree once into fifteen slots and casts each field from the slot its id was
 * given. No layout is included and no expressions are bound, so executeBindings only clears dirty
 * flags and hasPendingBindings reports true just between an invalidateAll and the next rebind.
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

public class AlertAddAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button addAddressButton;
    public final Button dismissButton;
    public final EditText addressOneInput;
    public final EditText addressThreeInput;
    public final EditText addressTwoInput;
    public final EditText cityInput;
    public final EditText postCodeInput;
    public final LinearLayout newLoginLayout;
    public final LinearLayout rootLayout;
    public final TextView addAddressTitle;
    public final TextView cityLabel;
    public final TextView emailLabel;
    public final TextView mobileLabel;
    public final TextView nameLabel;
    public final TextView postCodeLabel;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Label field names follow the ids rather than the inputs they sit beside: txtName lands
        // in slot 3 as nameLabel, next to addressOneInput in slot 4, and txtEmail in slot 7 as
        // emailLabel, next to addressThreeInput in slot 8.
        sViewsWithIds.put(R.id.txtAddAddress, 1);
        sViewsWithIds.put(R.id.layLoginNew, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.edtAddressOne, 4);
        sViewsWithIds.put(R.id.txtMobileNo, 5);
        sViewsWithIds.put(R.id.edtAddressTwo, 6);
        sViewsWithIds.put(R.id.txtEmail, 7);
        sViewsWithIds.put(R.id.edtAddressThree, 8);
        sViewsWithIds.put(R.id.txtCity, 9);
        sViewsWithIds.put(R.id.edtCity, 10);
        sViewsWithIds.put(R.id.txtPostCode, 11);
        sViewsWithIds.put(R.id.edtPostCode, 12);
        sViewsWithIds.put(R.id.btnDismiss, 13);
        sViewsWithIds.put(R.id.btnAddAddress, 14);
    }

    public AlertAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots cover the root at 0 plus ids 1 through 14; adding a view with a new id
        // means growing this count.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addAddressButton = (Button) bindings[14];
        this.dismissButton = (Button) bindings[13];
        this.addressOneInput = (EditText) bindings[4];
        this.addressThreeInput = (EditText) bindings[8];
        this.addressTwoInput = (EditText) bindings[6];
        this.cityInput = (EditText) bindings[10];
        this.postCodeInput = (EditText) bindings[12];
        this.newLoginLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addAddressTitle = (TextView) bindings[1];
        this.cityLabel = (TextView) bindings[9];
        this.emailLabel = (TextView) bindings[7];
        this.mobileLabel = (TextView) bindings[5];
        this.nameLabel = (TextView) bindings[3];
        this.postCodeLabel = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static AlertAddAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checked before construction so a view from another layout fails here with its tag in the
        // message, instead of with a cast error inside the constructor.
        if (!"layout/alert_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertAddAddressBinding(bindingComponent, view);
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
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to 0; the initial -1 has the same effect before the first invalidateAll.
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
