/*
 * Binds the location details screen: an included header plus a card, name and address texts, and
 * step controls. The same layout also holds an animation area, a web view holder, a map container,
 * a full-screen button and a steps list. The constructor pulls all eleven indexed entries out of
 * the inflated tree in one mapBindings pass and casts each to its field type. It registers the
 * header as a child binding and invalidates so a first pass is scheduled. Later rebinding follows
 * the dirty mask: invalidateAll dirties this binding and the header, and hasPendingBindings checks
 * both. executeBindings clears the mask and runs the header's pass.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;

public class FragLocationDetailsBinding extends ViewDataBinding {

    /**
     * Eleven slots: 0 root, 1 header and 2 to 10 for the views mapped by id below, so adding a
     * view means a new index and raising both this size and the mapBindings count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // header_home is included at binding index 1, the other views keep their own indexes
    static {
        // The include lives in the root (index 0) and takes binding index 1; the id map then
        // starts at 2 so indexes never collide.
        sIncludes.setIncludes(0, new String[]{"header_home"}, new int[]{1}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.cardviewLocationDetails, 2);
        sViewsWithIds.put(R.id.txtLocationName, 3);
        sViewsWithIds.put(R.id.txtAddress, 4);
        sViewsWithIds.put(R.id.btnStep, 5);
        sViewsWithIds.put(R.id.relAnimation, 6);
        sViewsWithIds.put(R.id.linWebView, 7);
        sViewsWithIds.put(R.id.layMap, 8);
        sViewsWithIds.put(R.id.btnFullScreen, 9);
        sViewsWithIds.put(R.id.listSteps, 10);
    }

    public final ImageView btnFullScreen;
    public final Button btnStep;
    public final CardView cardviewLocationDetails;

    public final HeaderHomeBinding headerHome;

    public final LinearLayout layMap;
    public final RelativeLayout linWebView;
    public final RecyclerView listSteps;

    private final LinearLayout rootLayout;

    public final LinearLayout relAnimation;
    public final TextView txtAddress;

    public final TextView txtLocationName;

        public FragLocationDetailsBinding(DataBindingComponent bindingComponent, View view) {
            super(bindingComponent, view, 1);
            // The count 11 must equal the highest index used plus one, here btnFullScreen's 9 and
            // listSteps' 10 fit under it.
            final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
            this.btnFullScreen = (ImageView) bindings[9];
            this.btnStep = (Button) bindings[5];
            this.cardviewLocationDetails = (CardView) bindings[2];
            this.headerHome = (HeaderHomeBinding) bindings[1];
            // The header is attached as a contained binding before invalidateAll runs, so the
            // header is invalidated and scheduled along with this one.
            this.setContainedBinding(headerHome);
            this.layMap = (LinearLayout) bindings[8];
            // The field's declared type decides the cast: linWebView is a RelativeLayout and
            // relAnimation a LinearLayout, and changing either view's type in the layout without
            // updating the field throws ClassCastException here.
            this.linWebView = (RelativeLayout) bindings[7];
            this.listSteps = (RecyclerView) bindings[10];
            this.rootLayout = (LinearLayout) bindings[0];
            // Only the root's tag is cleared, the id-mapped views are found through the id map,
            // and setRootTag then records this binding on the root.
            this.rootLayout.setTag(null);
            this.relAnimation = (LinearLayout) bindings[6];
            this.txtAddress = (TextView) bindings[4];
            this.txtLocationName = (TextView) bindings[3];
            this.setRootTag(view);
            this.invalidateAll();
        }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until the next
                // executeBindings clears it.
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
            // The mask is read and zeroed together under the lock, so an invalidation racing with
            // the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header runs its own pending bindings here, in the same pass as this binding.
        executeBindingsOn(headerHome);
    }

    public static FragLocationDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's key; anything else, including null, throws below.
        if("layout/frag_location_details_0".equals(view.getTag())) {
            return new FragLocationDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
