/*
 * Binds the menu details screen. The root is a RelativeLayout, and an inner LinearLayout holds the
 * included header. That layout also holds a scrolling main area, a menu image with progress bar,
 * like and dislike controls, price and option lists, and a bottom quantity bar with a total price.
 * The constructor maps all twenty-three indexed entries in one pass and casts each to its field
 * type. It registers the header as a child binding and invalidates to schedule a first pass. Later
 * rebinding goes through one dirty mask guarded by the binding's monitor. invalidateAll sets it
 * and dirties the header, hasPendingBindings checks both, and executeBindings clears it and runs
 * the header's pass.
 */
package com.elrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrodex.R;
import com.elrodex.customshadow.ShadowLayout;

public class FragMenuDetailsBinding extends ViewDataBinding {

    /**
     * Twenty-three slots: 0 the outer RelativeLayout, 1 the inner LinearLayout, 2 the header, and
     * 3 to 22 the id-mapped views; this size and the mapBindings count must stay equal.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // header_home is included inside the inner layout (index 1) at binding index 2
    static {
        // Unlike the other screens, the include's parent is index 1, not 0, because the header
        // sits inside the inner layout rather than directly in the root.
        sIncludes.setIncludes(1, new String[]{"header_home"}, new int[]{2}, new int[]{R.layout.header_home});
        sViewsWithIds.put(R.id.txtNoRecord, 3);
        sViewsWithIds.put(R.id.layMain, 4);
        sViewsWithIds.put(R.id.layLoginNew, 5);
        sViewsWithIds.put(R.id.layMenu, 6);
        sViewsWithIds.put(R.id.imgMenu, 7);
        // The id progress_bar maps to index 8, which the constructor casts into the progressBar
        // field.
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.layStatus, 9);
        sViewsWithIds.put(R.id.imgLike, 10);
        sViewsWithIds.put(R.id.imgDislike, 11);
        sViewsWithIds.put(R.id.btnAddToCart, 12);
        sViewsWithIds.put(R.id.layMenuList, 13);
        sViewsWithIds.put(R.id.txtMenuName, 14);
        sViewsWithIds.put(R.id.txtMenuDtl, 15);
        sViewsWithIds.put(R.id.listPriceList, 16);
        sViewsWithIds.put(R.id.listOptionList, 17);
        sViewsWithIds.put(R.id.layBottom, 18);
        sViewsWithIds.put(R.id.imgMinus, 19);
        sViewsWithIds.put(R.id.edtQuantity, 20);
        sViewsWithIds.put(R.id.imgPlus, 21);
        sViewsWithIds.put(R.id.txtTotalPrice, 22);
    }

    public final Button btnAddToCart;
    public final EditText edtQuantity;

    public final HeaderHomeBinding headerHome;
    public final ImageView imgDislike;
    public final AppCompatImageView imgLike;
    public final ImageView imgMenu;
    public final LinearLayout imgMinus;
    public final AppCompatImageView imgPlus;

    public final LinearLayout layBottom;

    public final ShadowLayout layLoginNew;
    public final NestedScrollView layMain;
    public final LinearLayout layMenu;
    public final RelativeLayout relativeRoot;
    public final ShadowLayout layMenuList;

    public final LinearLayout layStatus;
    public final RecyclerView listOptionList;
    public final RecyclerView listPriceList;

    /**
     * Held only so its marker tag can be cleared during construction; no method reads it
     * afterwards.
     */
    private final LinearLayout layoutRoot;

    public final ProgressBar progressBar;

    public final TextView txtMenuDtl;
    public final TextView txtMenuName;

    public final TextView txtNoRecord;
    public final TextView txtTotalPrice;

    public FragMenuDetailsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // One pass over the tree fills every slot; each cast below must match the layout's view
        // type, for example imgMinus is declared as a LinearLayout and imgPlus as an
        // AppCompatImageView.
        final Object[] bindings = mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds);
         this.btnAddToCart = (Button) bindings[12];
         this.edtQuantity = (EditText) bindings[20];
         this.headerHome = (HeaderHomeBinding) bindings[2];
        // Registering the header before invalidateAll means the header is also invalidated and
        // scheduled in the first pass.
        this.setContainedBinding(headerHome);
         this.imgDislike = (ImageView) bindings[11];
         this.imgLike = (AppCompatImageView) bindings[10];
         this.imgMenu = (ImageView) bindings[7];
         this.imgMinus = (LinearLayout) bindings[19];
         this.imgPlus = (AppCompatImageView) bindings[21];
         this.layBottom = (LinearLayout) bindings[18];
         this.layLoginNew = (ShadowLayout) bindings[5];
         this.layMain = (NestedScrollView) bindings[4];
         this.layMenu = (LinearLayout) bindings[6];
         this.relativeRoot = (RelativeLayout) bindings[0];
        // The root passed in is index 0, and its tag is cleared here before setRootTag stores this
        // binding on it.
        this.relativeRoot.setTag(null);
         this.layMenuList = (ShadowLayout) bindings[13];
         this.layStatus = (LinearLayout) bindings[9];
         this.listOptionList = (RecyclerView) bindings[17];
         this.listPriceList = (RecyclerView) bindings[16];
         this.layoutRoot = (LinearLayout) bindings[1];
        // The inner layout at index 1 is also tagged during mapping, so its tag is cleared as
        // well.
        this.layoutRoot.setTag(null);
         this.progressBar = (ProgressBar) bindings[8];
         this.txtMenuDtl = (TextView) bindings[15];
         this.txtMenuName = (TextView) bindings[14];
         this.txtNoRecord = (TextView) bindings[3];
         this.txtTotalPrice = (TextView) bindings[22];
        this.setRootTag(view);
        this.invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings runs.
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
        // The header keeps separate dirty state, so a header invalidated alone still makes this
        // binding report pending work.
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
            // Reading and zeroing under one lock keeps an invalidation that races with this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(headerHome);
    }

    public static FragMenuDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The key here is "frag_menudetails", and any other tag, including null, throws below.
        if("layout/frag_menudetails_0".equals(view.getTag())) {
            return new FragMenuDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
