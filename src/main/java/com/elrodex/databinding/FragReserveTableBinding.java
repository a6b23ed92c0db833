/*
 * Maps the frag_reserve_table layout once into typed fields: edit texts, text views, image views,
 * layouts, a button and the included header binding. Static tables tell mapBindings that
 * header_home sits under the slot-0 view in slot 1, and which slot each other view ID fills. The
 * constructor casts the slots, registers the header and invalidates everything. The dirty-flag
 * methods lock on the instance and forward each step to the header binding.
 */
package com.elrodex.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class FragReserveTableBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView arrowImage;
    public final LinearLayout chooseTimeLayout;
    public final TextView chooseTimeText;
    public final TextView codeText;
    public final EditText commentEdit;
    public final TextView contactNoText;
    public final TextView datePickerText;
    public final AppCompatImageView downCurrentImage;
    public final EditText emailEdit;
    /**
     * Unlike the other view fields, this one is private, so only this class reaches the header
     * binding through it.
     */
    private final HeaderHomeBinding headerHome;
    public final EditText mobileNoEdit;
    public final EditText nameEdit;
    public final Button requestReservationButton;
    public final LinearLayout rootLayout;
    public final LinearLayout selectDateLayout;
    public final LinearLayout timeLayout;
    public final TextView timeText;
    private long mDirtyFlags = -1;

    static {
        // The 17 slots are slot 0 for the root, slot 1 for the included header and slots 2 to 16
        // for the view IDs below.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.laySelectDate, 2);
        sViewsWithIds.put(R.id.txtDatePicker, 3);
        sViewsWithIds.put(R.id.layTime, 4);
        sViewsWithIds.put(R.id.txtTime, 5);
        sViewsWithIds.put(R.id.imgarrow, 6);
        sViewsWithIds.put(R.id.layChooseTime, 7);
        sViewsWithIds.put(R.id.txtChooseTime, 8);
        sViewsWithIds.put(R.id.imgDownCurrent, 9);
        sViewsWithIds.put(R.id.edtName, 10);
        sViewsWithIds.put(R.id.txtCode, 11);
        sViewsWithIds.put(R.id.edtMobileNo, 12);
        sViewsWithIds.put(R.id.edtEmail, 13);
        sViewsWithIds.put(R.id.edtComment, 14);
        sViewsWithIds.put(R.id.btnRequestReservation, 15);
        sViewsWithIds.put(R.id.txtContactNo, 16);
    }

    public FragReserveTableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every cast that follows depends on its slot holding that exact widget type; if a view
        // type changes in the layout, construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        requestReservationButton = (Button) bindings[15];
        commentEdit = (EditText) bindings[14];
        emailEdit = (EditText) bindings[13];
        mobileNoEdit = (EditText) bindings[12];
        nameEdit = (EditText) bindings[10];
        downCurrentImage = (AppCompatImageView) bindings[9];
        arrowImage = (AppCompatImageView) bindings[6];
        chooseTimeLayout = (LinearLayout) bindings[7];
        rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings read from the slot-0 view; setRootTag below then
        // attaches this binding to root.
        rootLayout.setTag(null);
        selectDateLayout = (LinearLayout) bindings[2];
        timeLayout = (LinearLayout) bindings[4];
        headerHome = (HeaderHomeBinding) bindings[1];
        // headerHome has to be set here, before the invalidateAll call at the end, which calls
        // into it.
        setContainedBinding(headerHome);
        chooseTimeText = (TextView) bindings[8];
        codeText = (TextView) bindings[11];
        contactNoText = (TextView) bindings[16];
        datePickerText = (TextView) bindings[3];
        timeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding's own flags are nonzero; once they are zero, the result
        // is the header binding's pending state.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerHome.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags inside one lock keeps a concurrent invalidateAll from
            // being wiped out.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerHome);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class marks itself dirty with 1; hasPendingBindings treats any nonzero value as
            // pending.
            this.mDirtyFlags = 1;
        }
        this.headerHome.invalidateAll();
        requestRebind();
    }

    public static FragReserveTableBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException that reports the tag found.
        if ("layout/frag_reserve_table_0".equals(view.getTag())) {
            return new FragReserveTableBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
