// Stand-in for the support library RecyclerView: lays out every item of its adapter as a child
// view (no recycling), scrolls by offsetting them, and runs decorations and listeners.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds a view holder for every adapter item up front and keeps all of them as
 * children, scrolling by shifting their positions. Unlike the support RecyclerView, nothing is
 * recycled, so view count and bind work grow with the item count. Children are laid out in one
 * line along the orientation of a LinearLayoutManager, and vertically with any other layout
 * manager or none, where the support library lays out nothing.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private final int touchSlop;
    private OnItemTouchListener activeTouchListener;
    private boolean dataChanged;
    private boolean dragging;
    private float lastTouch;
    private int contentLength;
    private int scrollOffset;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (child.getVisibility() == VISIBLE && x >= left && x <= left + child.getWidth()
                    && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the child index, which equals the adapter position only because every item is a
     * child, in adapter order.
     */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    // Scrolls the content along the layout orientation, within its bounds.
    @Override
    public void scrollBy(int x, int y) {
        boolean vertical = isVertical();
        int max = Math.max(0, contentLength - (vertical ? getHeight() : getWidth()));
        int target = Math.max(0, Math.min(max, scrollOffset + (vertical ? y : x)));
        int delta = target - scrollOffset;
        if (delta == 0) {
            return;
        }
        scrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) {
                getChildAt(i).offsetTopAndBottom(-delta);
            } else {
                getChildAt(i).offsetLeftAndRight(-delta);
            }
        }
        invalidate();
        dispatchScrolled(vertical ? 0 : delta, vertical ? delta : 0);
    }

    boolean isVertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.VERTICAL;
    }

    /**
     * Runs on every notifyDataSetChanged and discards all item views, creating and binding fresh
     * holders for each position where the support library rebinds recycled ones, so state held in
     * the old views is lost.
     */
    private void populate() {
        removeAllViews();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
        dataChanged = true;
        requestLayout();
    }

    private void dispatchScrolled(int dx, int dy) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    private void dispatchScrollState(int newState) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrollStateChanged(this, newState);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            int usedWidth = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int usedHeight = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            child.measure(getChildMeasureSpec(vertical ? widthSpec : unspecified, usedWidth, lp.width),
                    getChildMeasureSpec(vertical ? unspecified : heightSpec, usedHeight, lp.height));
            int width = child.getMeasuredWidth() + usedWidth - getPaddingLeft() - getPaddingRight();
            int height = child.getMeasuredHeight() + usedHeight - getPaddingTop() - getPaddingBottom();
            length += vertical ? height : width;
            breadth = Math.max(breadth, vertical ? width : height);
        }
        if (vertical) {
            contentLength = length + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(breadth + getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(contentLength, heightSpec));
        } else {
            contentLength = length + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(resolveSize(contentLength, widthSpec),
                    resolveSize(breadth + getPaddingTop() + getPaddingBottom(), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int max = Math.max(0, contentLength - (vertical ? b - t : r - l));
        scrollOffset = Math.min(scrollOffset, max);
        int next = (vertical ? getPaddingTop() : getPaddingLeft()) - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            int left = vertical ? getPaddingLeft() + lp.leftMargin + insets.left : next + lp.leftMargin + insets.left;
            int top = vertical ? next + lp.topMargin + insets.top : getPaddingTop() + lp.topMargin + insets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            next = vertical ? child.getBottom() + lp.bottomMargin + insets.bottom
                    : child.getRight() + lp.rightMargin + insets.right;
        }
        if (dataChanged) {
            dataChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    // Item touch listeners see each event first; one that claims a gesture gets the rest of it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeTouchListener = listener;
                return true;
            }
        }
        return trackDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (activeTouchListener != null) {
            if (action != MotionEvent.ACTION_DOWN) {
                activeTouchListener.onTouchEvent(this, e);
            }
            if (ends) {
                activeTouchListener = null;
            }
            return true;
        }
        if (action != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    activeTouchListener = ends ? null : listener;
                    return true;
                }
            }
        }
        trackDrag(e);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Scrolling only follows the finger, with no fling, and the state goes from DRAGGING straight
     * back to IDLE, never through the support library's SETTLING state.
     */
    private boolean trackDrag(MotionEvent e) {
        float position = isVertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(position - lastTouch) > touchSlop) {
                    dragging = true;
                    dispatchScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int delta = (int) (lastTouch - position);
                    scrollBy(isVertical() ? 0 : delta, isVertical() ? delta : 0);
                    lastTouch -= delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /**
     * Offers only full data-set notification; the support library's item-range notifications,
     * stable ids and recycling callbacks do not exist here.
     */
    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    /**
     * Holds only itemView; the support library's position, item-type and id getters are absent.
     */
    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * Does no layout itself, since RecyclerView places the children, and subclasses need not
     * supply the generateDefaultLayoutParams that the support library requires.
     */
    public abstract static class LayoutManager {

        RecyclerView recyclerView;

        public int getItemCount() {
            Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        // Number of item views at least partly inside the visible area.
        public int getChildCount() {
            int count = 0;
            for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
                if (isOnScreen(recyclerView.getChildAt(i))) {
                    count++;
                }
            }
            return count;
        }

        boolean isOnScreen(View child) {
            RecyclerView rv = recyclerView;
            if (child.getVisibility() == GONE) {
                return false;
            }
            if (rv.isVertical()) {
                return child.getBottom() > rv.getPaddingTop() && child.getTop() < rv.getHeight() - rv.getPaddingBottom();
            }
            return child.getRight() > rv.getPaddingLeft() && child.getLeft() < rv.getWidth() - rv.getPaddingRight();
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /**
     * Carries no data, unlike the support library's State with its item count.
     */
    public static class State {
    }

    public static class LayoutParams extends MarginLayoutParams {

        final Rect decorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
