/*
 * Binds the favourites screen: a root LinearLayout holding an included header layout, a
 * RecyclerView and an empty-state TextView. The constructor walks the inflated tree once and keeps
 * a typed reference to each indexed view. It also registers the header as a child binding.
 * invalidateAll marks this binding and the header dirty and schedules a pass. hasPendingBindings
 * reports whether either is dirty, and executeBindings clears the mask and runs the header's pass.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class FragFavouritesBinding extends ViewDataBinding {

    /**
     * The size 4 must match the count passed to mapBindings: index 0 is the root, 1 the header, 2
     * the list and 3 the empty text, so adding a view means raising both numbers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // header_home is included at binding index 1, the other views keep their own indexes
    static {
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.listFavourite, 2);
        sViewsWithIds.put(R.id.txtNoRecord, 3);
    }

    public final HeaderHomeBinding headerHome;
    public final RecyclerView listFavourite;

    private final LinearLayout rootLayout;

    public final TextView txtNoRecord;

    public FragFavouritesBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // mapBindings fills bindings[i] with the view or included binding found for index i, using
        // the include table for the header and the id map for the rest.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
         this.headerHome = (HeaderHomeBinding) bindings[1];
        // Registering the header as contained lets this binding's passes and settings reach it,
        // which executeBindingsOn relies on.
        this.setContainedBinding(headerHome);
         this.listFavourite = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind just matched, and setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.txtNoRecord = (TextView) bindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }
    /**
     * The initializer runs after super returns but before the constructor body, so the all-ones
     * value is replaced by invalidateAll's 0x2 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Snapshotting and clearing under the lock means an invalidateAll that arrives during
            // the pass sets a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerHome);
    }

    public static FragFavouritesBinding bind(View view, DataBindingComponent bindingComponent) {
        if("layout/frag_favourites_0".equals(view.getTag())) {
            return new FragFavouritesBinding(bindingComponent, view);
        }
        // A view from another layout, or one with a null tag, fails the equals check and throws
        // instead of returning null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
