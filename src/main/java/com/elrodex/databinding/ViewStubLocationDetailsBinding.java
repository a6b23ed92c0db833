/*
 * Binds a layout whose only named view is a ViewStub, wrapping it in a ViewStubProxy so the stub
 * can be inflated later. The constructor maps the tree into two slots, links the proxy back to
 * this binding and schedules a first rebind. Each rebind clears the dirty flags and then rebinds
 * the stub's own binding, but only once the stub has been inflated and produced one.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.elrodex.R;

public class ViewStubLocationDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ViewStubProxy viewStub;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the tagged root, so the stub sits at slot 1.
        sViewsWithIds.put(R.id.stub_import, 1);
    }

    public ViewStubLocationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.viewStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Linking the proxy to this binding lets the inflated stub's binding be created with this
        // object's binding component.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewStubLocationDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_view_stub_locationdetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubLocationDetailsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Before inflation getBinding returns null, so the check stops executeBindingsOn from
        // receiving null.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
