/*
 * Binds a choose-time dialog's view tree to typed fields: a title, a plain separator view, a
 * RecyclerView of times, a no-record text and a close icon, under a private root relative layout.
 * The constructor maps the tree once into six slots and ends with invalidateAll. No includes or
 * expressions are bound, so each rebind only clears the dirty flags.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

public class CustomAlertChooseTimeDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView timeList;
    public final View separatorView;
    public final ImageView closeImage;
    private final RelativeLayout rootLayout;
    public final TextView noRecordText;
    public final TextView titleText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txtTimeTitle, 1);
        // The separator is kept as a plain View, so the cast in the constructor accepts whatever
        // view type the layout declares under this id.
        sViewsWithIds.put(R.id.View, 2);
        // RecyclerViewChooseTime lands in slot 3 and becomes timeList; txtNoRecord in slot 4
        // becomes noRecordText.
        sViewsWithIds.put(R.id.RecyclerViewChooseTime, 3);
        sViewsWithIds.put(R.id.txtNoRecord, 4);
        sViewsWithIds.put(R.id.imgCloseChoose, 5);
    }

    public CustomAlertChooseTimeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus ids 1 through 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.timeList = (RecyclerView) bindings[3];
        this.separatorView = (View) bindings[2];
        this.closeImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRecordText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static CustomAlertChooseTimeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/custom_alert_choose_time_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAlertChooseTimeDialogBinding(bindingComponent, view);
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
            // Marks work pending; hasPendingBindings stays true until executeBindings resets this
            // to 0.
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
