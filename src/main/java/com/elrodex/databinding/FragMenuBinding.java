/*
 * Binds the menu screen: an included header, a RecyclerView of menu entries and an empty-state
 * TextView inside a root LinearLayout. The constructor maps the four indexed entries and keeps
 * typed references. It registers the header as a child binding and invalidates to schedule a first
 * pass. Rebinding then goes through the dirty mask shared by invalidateAll, hasPendingBindings and
 * executeBindings, each touching it only under the binding's monitor. Every pass ends by running
 * the header's bindings.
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

public class FragMenuBinding extends ViewDataBinding {

    /**
     * Four slots: 0 root, 1 header, 2 list, 3 empty text; both this size and the mapBindings count
     * must change together.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // header_home is included at binding index 1, the other views keep their own indexes
    static {
        // The include sits in the view at index 0 and takes binding index 1, ahead of the
        // id-mapped views at 2 and 3.
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.listMenu, 2);
        sViewsWithIds.put(R.id.txtNoRecord, 3);
    }

    public final HeaderHomeBinding headerHome;
    public final RecyclerView listMenu;

    private final LinearLayout rootLayout;

    public final TextView txtNoRecord;

    public FragMenuBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // mapBindings returns one entry per index; the casts below must match the layout's view
        // types or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
         this.headerHome = (HeaderHomeBinding) bindings[1];
        this.setContainedBinding(headerHome);
         this.listMenu = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after it was matched in bind, and setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
         this.txtNoRecord = (TextView) bindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 makes the mask nonzero so the rebind requested below has work pending.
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
        // Reports the header's pending state directly, so a header dirtied on its own still keeps
        // this binding pending.
        return headerHome.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock keeps any invalidation that arrives during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerHome);
    }

    public static FragMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's key is accepted; others throw below.
        if("layout/frag_menu_0".equals(view.getTag())) {
            return new FragMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
