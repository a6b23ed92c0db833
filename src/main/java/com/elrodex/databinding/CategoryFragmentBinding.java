/*
 * Binds the category fragment layout: a list, a no-record text and an included header. bind()
 * checks the root tag, and the constructor fills a four-slot array through mapBindings() and
 * registers the header as a contained binding. invalidateAll() dirties both this binding and the
 * header and requests a rebind. executeBindings() clears the local flags and then runs the
 * header's pending bindings. hasPendingBindings() is true while either is dirty.
 */
package com.elrodex.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

public class CategoryFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots: root 0, the included header 1, listCategory 2 and txtNoRecord 3. This must match
     * the count passed to mapBindings().
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slot 0 contains one header_home include whose binding object is stored in slot 1.
        includedLayouts.setIncludes(0,
                new String[] {"header_home"},
                new int[] {1},
                new int[] {R.layout.header_home});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.listCategory, 2);
        viewsWithIds.put(R.id.txtNoRecord, 3);
    }

    private long dirtyFlags = -1;

    public final RecyclerView categoryList;

    public final HeaderHomeBinding header;

    private final LinearLayout rootLayout;

    public final TextView noRecordText;

    public CategoryFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        // Slot 1 holds a binding object, not a View, because of the include declared in the static
        // block.
        this.header = (HeaderHomeBinding) bindings[1];
        // Registered before invalidateAll() runs at the end of the constructor, since invalidateAll() also calls
        // header.invalidateAll().
        setContainedBinding(this.header);
        this.categoryList = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only needed by the check in bind() and is cleared here.
        this.rootLayout.setTag(null);
        this.noRecordText = (TextView) bindings[3];
        setRootTag(root);
        // Sets flags to 0x2, dirties the header and requests a rebind; the header is already
        // registered at this point.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; once a pass has set this binding's flags to 0, only the header
        // can make this true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Without this call the header would not be rebound in the next pass.
        header.invalidateAll();
        // Defers executeBindings() to a later rebind.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock before the header is passed on by executeBindingsOn() below.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
        // batch finished
    }
    public static CategoryFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout, such as one tagged layout/frag_about_us_0, fails
        // here before any field is set.
        if (!"layout/frag_category_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CategoryFragmentBinding(bindingComponent, root);
    }
}
