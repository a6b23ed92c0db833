/*
 * Binds the location-selection screen's view tree to typed fields: a logo, a prompt text, a
 * location list, a shadowed layout holding login and skip buttons, and the root relative layout.
 * No layout is included and nothing is observed, so the super call passes 0 and sIncludes stays
 * null. The bindings carry no expressions: executeBindings only clears the dirty flags, so the
 * class serves as a typed lookup of views found once in the constructor.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;
import com.elrodex.customshadow.ShadowLayout;

public class ActivitySelectLocationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the tagged root, so ids start at 1; the highest slot, 6, is why
     * mapBindings gets a seven-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button loginButton;
    public final Button skipButton;
    public final ImageView logoImage;
    public final ShadowLayout loginSkipLayout;
    public final ListView locationList;
    private final RelativeLayout rootLayout;
    public final TextView selectLocationText;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imgRestLogo, 1);
        sViewsWithIds.put(R.id.txtSelectLocation, 2);
        sViewsWithIds.put(R.id.list_select_location, 3);
        sViewsWithIds.put(R.id.layLoginSkip, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
        sViewsWithIds.put(R.id.btnSkip, 6);
    }

    public ActivitySelectLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[5];
        this.skipButton = (Button) bindings[6];
        this.logoImage = (ImageView) bindings[1];
        // Slot 4 holds the project's ShadowLayout; the cast fails if the layout puts another view
        // type under layLoginSkip.
        this.loginSkipLayout = (ShadowLayout) bindings[4];
        this.locationList = (ListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectLocationText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySelectLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and is refused with an
        // exception rather than bound.
        if (!"layout/activity_select_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectLocationBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
