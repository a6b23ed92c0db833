package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrodex.R;

/**
 * Binding for a gallery cell: root plus one image, 2 slots.
 */
public class ItemGalleryBinding extends android.a.g {
    private static final android.a.g.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView galleryImage;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id is imGallery, but the field is galleryImage.
        sViewsWithIds.put(R.id.imGallery, 1);
    }

    public ItemGalleryBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.galleryImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once bound.
        this.rootLayout.setTag(null);
        a(root);
        d();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void c() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are reset under the lock.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        g();
    }

    public static ItemGalleryBinding bind(View view, android.a.d bindingComponent) {
        // Any other tag throws.
        if ("layout/item_gallery_0".equals(view.getTag())) {
            return new ItemGalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
