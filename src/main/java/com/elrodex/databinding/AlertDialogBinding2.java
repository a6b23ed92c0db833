/*
 * Gives the custom alert dialog layout typed view fields, with no includes. bind() checks the
 * root's tag, and the constructor maps the root plus six id-mapped views and calls
 * invalidateAll(). executeBindings() only swaps the dirty flag to 0, so a pass sets no view value
 * and callers use the fields directly.
 */
package com.elrodex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrodex.R;

public class AlertDialogBinding2 extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;


    /**
     * -1 sets every bit, so hasPendingBindings() is true until the first executeBindings() pass clears it.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 6, the highest index, from id imgClose.
     */
    public final ImageView closeImage;

    public final ImageView forkImage;

    public final ImageView spoonImage;

    public final RelativeLayout loaderLayout;

    public final FrameLayout webViewLayout;

    private final RelativeLayout rootLayout;

    public final WebView webView;

    public AlertDialogBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 7 covers slot 0 for the root and slots 1 to 6 from viewsWithIds;
        // includedLayouts is null because the layout has no include.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.closeImage = (ImageView) bindings[6];
        this.forkImage = (ImageView) bindings[3];
        this.spoonImage = (ImageView) bindings[2];
        this.loaderLayout = (RelativeLayout) bindings[1];
        this.webViewLayout = (FrameLayout) bindings[4];
        // Slot 0 is the root view whose tag bind() compared.
        this.rootLayout = (RelativeLayout) bindings[0];
        // This clears the tag that bind() checked, after the check is done.
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[5];
        // Attaches this binding to the root view once all fields are assigned, so it can later be
        // found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is set, replacing the initial -1; hasPendingBindings() stays true until
            // the next executeBindings().
            dirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings() instead of running it inline.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The swap happens under the lock, so a concurrent invalidateAll() is either seen now or left set
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    static {
        // Although this block sits after the methods, it runs at class initialization, before any
        // constructor can pass viewsWithIds to mapBindings().
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layLoader, 1);
        viewsWithIds.put(R.id.imgSpoon, 2);
        viewsWithIds.put(R.id.imgFork, 3);
        viewsWithIds.put(R.id.layWebview, 4);
        viewsWithIds.put(R.id.webView, 5);
        viewsWithIds.put(R.id.imgClose, 6);
    }
    public static AlertDialogBinding2 bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The constant comes first, so a null tag throws a RuntimeException whose message ends in
        // "null", not a NullPointerException.
        if (!"layout/custom_dialog_alert_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AlertDialogBinding2(bindingComponent, root);
    }
}
