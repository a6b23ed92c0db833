/*
 * Binds the about-us fragment layout to typed view fields. bind() checks the root view's layout
 * tag. The constructor then has mapBindings() walk the view tree into a six-slot array, casts each
 * slot into a field and registers the included header binding as a child. Dirty state lives in one
 * synchronized long: invalidateAll() marks this binding and the header dirty and requests a
 * rebind, and executeBindings() clears the flags and then runs the header's pending work.
 * hasPendingBindings() stays true while either side still has work.
 */
package com.elrodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrodex.R;

public class AboutUsFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * The argument 6 matches the bindings count passed to mapBindings() in the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The view in slot 0 (the root) holds one include of header_home whose binding goes into
        // slot 1, so mapBindings() puts a HeaderHomeBinding there rather than a plain View.
        includedLayouts.setIncludes(0,
                new String[] {"header_home"},
                new int[] {1},
                new int[] {R.layout.header_home});
        // Ids take slots 2 to 5, after root 0 and header 1, which is why both counts are 6.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.scrollBar, 2);
        viewsWithIds.put(R.id.imgRestLogo, 3);
        viewsWithIds.put(R.id.txtAboutUs, 4);
        viewsWithIds.put(R.id.txtNoRecord, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public final TextView aboutUsText;

    public final HeaderHomeBinding header;

    public final ImageView restaurantLogoImage;

    public final TextView noRecordText;

    private final LinearLayout rootLayout;

    public final ScrollView scrollView;

    public AboutUsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below trust the layout to place the matching view type at each index; a
        // mismatch throws ClassCastException and ends construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.header = (HeaderHomeBinding) bindings[1];
        // The header must be registered with setContainedBinding() before the constructor's final invalidateAll(), because invalidateAll()
        // also calls header.invalidateAll().
        setContainedBinding(this.header);
        this.restaurantLogoImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.aboutUsText = (TextView) bindings[4];
        this.noRecordText = (TextView) bindings[5];
        // Attaches this binding to the root view after every field is set, so it can be looked up
        // from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock, so after a pass clears this binding's flags to 0 the result
        // rests on the header alone.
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
        // The header is marked dirty too, so executeBindingsOn(header) finds work in the next
        // pass.
        header.invalidateAll();
        // Schedules executeBindings() to run later instead of running it here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass, after this binding's own flags were
        // cleared.
        executeBindingsOn(header);
        // batch finished
    }
    public static AboutUsFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag fails the check and throws with "null" in the
        // message instead of a NullPointerException.
        if (!"layout/frag_about_us_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AboutUsFragmentBinding(bindingComponent, root);
    }
}
