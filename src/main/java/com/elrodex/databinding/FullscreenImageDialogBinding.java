/*
 * Binds the full-screen image dialog layout: a zoomable image view, a close icon and the root.
 * bind() checks the root tag, and the constructor maps three slots and calls invalidateAll().
 * executeBindings() only clears the dirty flag, so the fields are what callers use to drive the
 * dialog.
 */
package com.elrodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elrodex.R;

public class FullscreenImageDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;


    /**
     * -1 marks everything dirty, so hasPendingBindings() is true before the first executeBindings().
     */
    private long dirtyFlags = -1;

    public final ImageView closeImage;

    /**
     * Slot 1 is cast to the SubsamplingScaleImageView from the davemorrissey subscale library, so
     * the layout must use that view class at id imgGallery.
     */
    public final SubsamplingScaleImageView galleryImage;

    private final RelativeLayout rootLayout;

    public FullscreenImageDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, imgGallery 1 and imgClose 2. includedLayouts is null because
        // nothing is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.closeImage = (ImageView) bindings[2];
        this.galleryImage = (SubsamplingScaleImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag is only needed for the check in bind() and is dropped here.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view once the fields are set, so it can be found from
        // the view later.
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
            // A single bit replaces the initial -1, keeping hasPendingBindings() true until the
            // next pass.
            dirtyFlags = 0x1L;
        }
        // Defers executeBindings() to a later rebind.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing happens inside the lock, so a invalidateAll() that races with this pass is not lost.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    static {
        // Runs at class initialization despite its position, so viewsWithIds is ready before the
        // first constructor call.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.imgGallery, 1);
        viewsWithIds.put(R.id.imgClose, 2);
    }
    public static FullscreenImageDialogBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag throws a RuntimeException with "null" in its
        // message rather than a NullPointerException.
        if (!"layout/dialog_image_fullscreen_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FullscreenImageDialogBinding(bindingComponent, root);
    }
}
