package com.elrodex.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

/**
 * Holds the views of the time picker alert layout. Each public field is filled once in the
 * constructor and never reassigned.
 */
public class TimePickerAlertBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;


    /**
     * Starts at -1, so every bit is set and hasPendingBindings() reports pending work before the first pass. invalidateAll()
     * and executeBindings() then overwrite it.
     */
    private long dirtyFlags = -1;

    public final RecyclerView timeList;

    public final android.view.View separatorView;

    public final ImageView closeImage;

    private final RelativeLayout rootLayout;

    public final TextView noRecordText;

    public final TextView timeTitleText;

    public TimePickerAlertBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is one more than the highest index put into viewsWithIds (5). Index 0 is the
        // root, and indices 1 to 5 follow the map in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.timeList = (RecyclerView) bindings[3];
        this.separatorView = (android.view.View) bindings[2];
        this.closeImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is read by bind() before construction and is cleared here once the
        // check has passed.
        this.rootLayout.setTag(null);
        this.noRecordText = (TextView) bindings[4];
        this.timeTitleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used by this class.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reads and clears the flags under the same lock, so a invalidateAll() call made during this pass
            // is kept for the next one.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.txtTimeTitle, 1);
        viewsWithIds.put(R.id.View, 2);
        viewsWithIds.put(R.id.RecyclerViewTime, 3);
        viewsWithIds.put(R.id.txtNoRecord, 4);
        viewsWithIds.put(R.id.imgClose, 5);
    }
    public static TimePickerAlertBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The string literal is on the left of equals(), so a null tag fails the check rather than
        // throwing a NullPointerException.
        if (!"layout/custom_alert_time_picker_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TimePickerAlertBinding(bindingComponent, root);
    }
}
