/*
 * Gives direct field access to the frag_testimonial layout: a sticky-header list view, a text
 * view, four linear layouts, a button and the included header binding. The static block records
 * that header_home is included under the slot-0 view into slot 1, and assigns view IDs to slots 2
 * to 7. The constructor fills the fields from the array mapBindings returns. Pending state is this
 * binding's dirty flag, read under the instance lock and combined with the header binding's state.
 */
package com.elrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FragTestimonialBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout animationLayout;
    public final LinearLayout buttonLayout;
    public final HeaderHomeBinding headerHome;
    public final LinearLayout listLayout;
    public final TextView noRecordText;
    public final LinearLayout rootLayout;
    /**
     * The view at R.id.listTestimonial must be a StickyListHeadersListView from the
     * se.emilsjolander library, or the cast in the constructor fails.
     */
    public final StickyListHeadersListView testimonialList;
    public final Button writeTestimonialButton;
    private long mDirtyFlags = -1;

    static {
        // The 8 slots are slot 0 for the root, slot 1 for the header and slots 2 to 7 for the IDs
        // below.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.relAnimation, 2);
        sViewsWithIds.put(R.id.layList, 3);
        sViewsWithIds.put(R.id.listTestimonial, 4);
        sViewsWithIds.put(R.id.txtNoRecord, 5);
        sViewsWithIds.put(R.id.layBtn, 6);
        sViewsWithIds.put(R.id.btnWriteTestimonial, 7);
    }

    public FragTestimonialBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        writeTestimonialButton = (Button) bindings[7];
        headerHome = (HeaderHomeBinding) bindings[1];
        // Must come before the closing invalidateAll, which forwards to headerHome.
        setContainedBinding(headerHome);
        buttonLayout = (LinearLayout) bindings[6];
        listLayout = (LinearLayout) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once mapping is done; setRootTag then links root to this binding.
        rootLayout.setTag(null);
        testimonialList = (StickyListHeadersListView) bindings[4];
        animationLayout = (LinearLayout) bindings[2];
        noRecordText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's own flags are nonzero; otherwise the header binding decides.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerHome.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock so an invalidation arriving afterwards is kept for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerHome);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2;
        }
        this.headerHome.invalidateAll();
        requestRebind();
    }

    public static FragTestimonialBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or none, gets a RuntimeException naming the tag.
        if ("layout/frag_testimonial_0".equals(view.getTag())) {
            return new FragTestimonialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
