/*
 * Binds the navigation screen's view tree to typed fields: an included header binding, an order
 * image, a menu grid and the root linear layout. The constructor maps the tree once into a
 * four-slot array, registers the header as a contained binding and ends with invalidateAll to
 * schedule a first rebind. Each rebind clears this object's dirty flags and then runs the header's
 * pending bindings, and hasPendingBindings reports work left in either one.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrodex.R;

public class ActivityNavigationBinding extends ViewDataBinding {

    /**
     * Declares that the view in slot 0 includes header_navigation, whose binding lands in slot 1;
     * the size 4 matches the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    public final GridView gridMenus;
    public final HeaderNavigationBinding headerNavigation;
    public final ImageView orderImage;
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"header_navigation"}, new int[]{1}, new int[]{R.layout.header_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgViewOrder, 2);
        sViewsWithIds.put(R.id.gridNavigationMenus, 3);
    }

    public ActivityNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the one included header binding.
        super(bindingComponent, root, 1);
        // The array length 4 must exceed the highest slot used (3), or mapping would index past
        // its end.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gridMenus = (GridView) bindings[3];
        this.headerNavigation = (HeaderNavigationBinding) bindings[1];
        setContainedBinding(this.headerNavigation);
        this.orderImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityNavigationBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_navigation_0".equals(view.getTag())) {
            return new ActivityNavigationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerNavigation);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The header is flagged too, so the next executeBindings pass also refreshes it.
        this.headerNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
