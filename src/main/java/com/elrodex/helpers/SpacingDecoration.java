package com.elrodex.helpers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces list items apart on one side: the first item gets the edge spacing, the others the
 * spacing.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * TOP is the only side handled, so the other sides keep the offsets that outRect came in with.
     */
    public enum Position {
        TOP
    }

    private final int spacing;
    private final int edgeSpacing;
    private final Position position;

    public SpacingDecoration(int spacing, int edgeSpacing, Position position) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.position = position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (position == Position.TOP) {
            // Adapter position 0 is the first item. A view with no adapter position (NO_POSITION,
            // -1) gets the plain spacing.
            outRect.top = parent.getChildAdapterPosition(view) == 0 ? edgeSpacing : spacing;
        }
    }
}
