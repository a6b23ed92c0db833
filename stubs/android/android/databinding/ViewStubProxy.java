// Stand-in for the data-binding runtime's ViewStubProxy (android.databinding, not served by any registry here).
// No layout of the app inflates a ViewStub, so it never holds a binding.
package android.databinding;

import android.view.ViewStub;

public class ViewStubProxy {

    public ViewStubProxy(ViewStub viewStub) {
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
    }

    /**
     * Always null here; the library returns the inflated stub's binding.
     */
    public ViewDataBinding getBinding() {
        return null;
    }
}
