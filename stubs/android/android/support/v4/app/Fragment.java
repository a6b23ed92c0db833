// Stand-in for the support library Fragment, built on the framework android.app.Fragment.
package android.support.v4.app;

import android.view.animation.Animation;

public class Fragment extends android.app.Fragment {

    // The framework runs Animator-based transitions and never calls this; it is kept for
    // subclasses that override it and chain to super.
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }
}
