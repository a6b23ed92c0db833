// Stand-in for the support library ViewPager: holds every page of its adapter as a child and
// shows the current one.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Instantiates a page for every adapter position at once and shows only the current one, hiding
 * the others with GONE. Unlike the support ViewPager, it has no swiping, page animation,
 * page-change listener or offscreen page limit.
 */
public class ViewPager extends ViewGroup {

    private PagerAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                adapter.destroyItem(this, i, items.get(i));
            }
            items.clear();
            adapter.pager = null;
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            dataSetChanged();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // The switch happens at once, without the support ViewPager's scroll animation; with no
        // pages the index becomes 0.
        currentItem = Math.max(0, Math.min(item, items.size() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean current = currentItem < items.size() && adapter.isViewFromObject(child, items.get(currentItem));
            child.setVisibility(current ? VISIBLE : GONE);
        }
    }

    // Keeps pages whose position is unchanged or moved, destroys POSITION_NONE ones, then
    // instantiates every position that has no page.
    void dataSetChanged() {
        int count = adapter.getCount();
        Object[] pages = new Object[count];
        for (int i = 0; i < items.size(); i++) {
            Object page = items.get(i);
            int position = adapter.getItemPosition(page);
            if (position == PagerAdapter.POSITION_UNCHANGED) {
                position = i;
            }
            if (position >= 0 && position < count && pages[position] == null) {
                pages[position] = page;
            } else {
                adapter.destroyItem(this, i, page);
            }
        }
        items.clear();
        for (int i = 0; i < count; i++) {
            items.add(pages[i] != null ? pages[i] : adapter.instantiateItem(this, i));
        }
        setCurrentItem(currentItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingWidth, LayoutParams.MATCH_PARENT);
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingHeight, LayoutParams.MATCH_PARENT);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + paddingWidth, widthMeasureSpec),
                resolveSize(height + paddingHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
