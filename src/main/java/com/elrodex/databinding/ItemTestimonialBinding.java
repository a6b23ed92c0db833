/*
 * Holds the views of one item_testimonial row: two nested layouts, the date, month, name and
 * review texts, and a delete image. The constructor maps eight slots once and unpacks them. It
 * then tags the root with the binding and calls invalidateAll(). From then on, executeBindings()
 * consumes the lock-guarded dirty flag and hasPendingBindings() reports it.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class ItemTestimonialBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.Main is slot 1 (mainLayout), layTestimonial 2, txtDate 3, txtMonth 4, imgDelete 5,
     * txtName 6 and txtReview 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView deleteImage;
    public final LinearLayout mainLayout;
    public final LinearLayout testimonialLayout;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView dateText;
    public final TextView monthText;
    public final TextView nameText;
    public final TextView reviewText;

    static {
        sViewsWithIds.put(R.id.Main, 1);
        sViewsWithIds.put(R.id.layTestimonial, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.txtMonth, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.txtName, 6);
        sViewsWithIds.put(R.id.txtReview, 7);
    }

    public ItemTestimonialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, with the root at 0; slot numbers come from the table, so slot 5 is the
        // delete image even though texts sit on either side of it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mainLayout = (LinearLayout) bindings[1];
        this.deleteImage = (ImageView) bindings[5];
        this.testimonialLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag makes a repeat bind() on this view throw.
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.monthText = (TextView) bindings[4];
        this.nameText = (TextView) bindings[6];
        this.reviewText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() clears the flags. A new instance starts at -1, which counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        // Invoked after the synchronized block ends, so the monitor is not held during scheduling.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared atomically with respect to invalidateAll().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemTestimonialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the exact layout string as the tag; anything else throws before construction.
        if (!"layout/item_testimonial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTestimonialBinding(bindingComponent, view);
    }
}
