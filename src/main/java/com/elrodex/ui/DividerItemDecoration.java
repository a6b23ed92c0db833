package com.elrodex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds equal spacing on all four sides of every item and can also draw a drawable divider under
 * each child.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    private Drawable divider;

    public DividerItemDecoration(int space) {
        this.spacing = space;
    }

    public DividerItemDecoration(Context context, int space, int resId) {
        this.spacing = space;
        // Only this constructor sets a divider; with the spacing-only constructor, the draw method
        // returns at once.
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Each item gets the spacing on both top and bottom, so the gap between neighbours is
        // twice the value; for example, 8 gives 16.
        outRect.bottom = spacing;
        outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }

    /**
     * Draws the divider below each child, across the padded width of the RecyclerView.
     *
     * @param canvas Canvas to which dividers will be drawn
     * @param parent RecyclerView that the dividers are being added to
     * @param state  The current RecyclerView.State of the RecyclerView
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent,
                       RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts the divider right under the child's bottom margin, and its height comes from
            // the drawable's intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

}
