// Stand-in for the support library LinearLayoutManager: orientation and visible-item queries.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

/**
 * Stores an orientation without the support library's check for invalid values, and reports the
 * index of the first item view at least partly on screen.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                if (isOnScreen(recyclerView.getChildAt(i))) {
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
