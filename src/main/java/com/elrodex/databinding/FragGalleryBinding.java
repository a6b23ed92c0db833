/*
 * Binds the gallery screen: an included header, a ViewPager and two TextViews under a root
 * LinearLayout. Construction maps the inflated tree into a five-slot array, keeps typed references
 * and registers the header as a child binding before invalidating. Later rebinding passes follow
 * the dirty mask: invalidateAll dirties this binding and the header and schedules a pass.
 * hasPendingBindings checks both, and executeBindings clears the mask and forwards to the header.
 * bind is the checked entry point for an already inflated view.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class FragGalleryBinding extends ViewDataBinding {

    /**
     * Five slots: 0 root, 1 header, 2 pager, 3 no-record text, 4 page-count text; this count and
     * the one given to mapBindings must agree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // header_home is included at binding index 1, the other views keep their own indexes
    static {
        // The first argument 0 says the include sits inside the view at index 0, the root.
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.viewpagerGallery, 2);
        sViewsWithIds.put(R.id.txtNoRecord, 3);
        sViewsWithIds.put(R.id.txtPageCount, 4);
    }

    /**
     * This is the only one of these screen bindings whose header field is private, so callers
     * can't reach the header binding from here.
     */
    private final HeaderHomeBinding headerHome;

    private final LinearLayout rootLayout;

    public final TextView txtNoRecord;
    public final TextView txtPageCount;
    public final ViewPager viewPagerGallery;

        public FragGalleryBinding(DataBindingComponent bindingComponent, View view) {
            // Unlike most fragment bindings, this one passes 0 as the third super argument,
            // while its dirty mask is 0x1.
            super(bindingComponent, view, 0);
            // Each field below reads a fixed index, so the order of the assignments doesn't
            // matter, but each cast must match the view type in the layout or construction throws
            // ClassCastException.
            final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
            this.headerHome = (HeaderHomeBinding) bindings[1];
            this.setContainedBinding(headerHome);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.txtNoRecord = (TextView) bindings[3];
            this.txtPageCount = (TextView) bindings[4];
            this.viewPagerGallery = (ViewPager) bindings[2];
            this.setRootTag(view);
            this.invalidateAll();
        }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true, so the exact bit chosen
                // matters only for keeping the header's pass pending until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        headerHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header keeps its own dirty state, so a header invalidated alone still counts as
        // pending here.
        if (headerHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerHome);
    }

    public static FragGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the layout key exactly; any other layout's tag throws below.
        if("layout/frag_gallery_0".equals(view.getTag())) {
            return new FragGalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
