/*
 * Binds the location screen: an included header, a ViewPager for locations and an empty-state
 * TextView under a root LinearLayout. The constructor resolves the four indexed entries from the
 * inflated tree, registers the header as a contained binding and triggers a first invalidation.
 * State is a single dirty mask guarded by the binding's own monitor. Writes under the lock in
 * invalidateAll, and the read-and-clear in executeBindings, keep passes from losing a pending
 * invalidation. Passes always end by running the header's bindings.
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

public class FragLocationBinding extends ViewDataBinding {

    /**
     * Index 0 is the root, 1 the header, 2 the pager and 3 the empty text, giving the size 4 used
     * here and in mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // header_home is included at binding index 1, the other views keep their own indexes
    static {
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.viewpagerLocation, 2);
        sViewsWithIds.put(R.id.txtNoRecord, 3);
    }

    public final HeaderHomeBinding headerHome;

    private final LinearLayout rootLayout;

    public final TextView txtNoRecord;
    public final ViewPager viewPagerLocation;

    public FragLocationBinding(DataBindingComponent bindingComponent, View view) {
        // The third argument sets how many observable slots the base class tracks for this
        // binding; here it is 1.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
         this.headerHome = (HeaderHomeBinding) bindings[1];
        this.setContainedBinding(headerHome);
         this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once its view is captured, and setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
         this.txtNoRecord = (TextView) bindings[3];
         this.viewPagerLocation = (ViewPager) bindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 leaves the mask nonzero, so the requestRebind below is matched by a
            // pending pass.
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
        // Returns the header's own pending state directly; this has the same outcome as the
        // two-branch form used by other screens.
        return headerHome.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the header, which runs its own pending bindings if it has any.
        executeBindingsOn(headerHome);
    }

    public static FragLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's key is accepted; a mismatched or null tag throws.
        if("layout/frag_location_0".equals(view.getTag())) {
            return new FragLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
