package com.elrodex.autofittexthelper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elrodex.R;

import java.util.ArrayList;

/**
 * Sets a TextView's text size so its text fits the view width within maxLines lines, from
 * maxTextSize down to no less than minTextSize. While enabled, it refits on every text or layout
 * change.
 */
public class AutoFitTextHelper {
    private TextView textView;
    private TextPaint textPaint;

    private boolean enabled;

    /**
     * The binary search stops once its interval is narrower than this many pixels.
     */
    private float precision;

    private float minTextSize;

    /**
     * Size in pixels restored on disable, and the starting maxTextSize.
     */
    private float originalTextSize;

    private float maxTextSize;

    private int maxLines;

    /**
     * While this is true, {@link #setOriginalTextSize(int, float)} does nothing, so the text size
     * set by {@link #update()} is not taken as the original text size.
     */
    private boolean suppressUpdate;

    /**
     * Created on the first listener that is added.
     */
    private ArrayList<OnTextSizeChangeListener> listeners;

    private TextWatcher textWatcher = new TextChangeWatcher();

    private class TextChangeWatcher implements TextWatcher {

        /**
         * This does nothing.
         *
         * @param s     Unused.
         * @param start Unused.
         * @param count Unused.
         * @param after Unused.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * This updates the text.
         *
         * @param s      The new text.
         * @param start  The start index.
         * @param before The number of replaced characters.
         * @param count  The number of new characters.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            update();
        }

        /**
         * This does nothing.
         *
         * @param s Unused.
         */
        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();

    private class LayoutChangeListener implements View.OnLayoutChangeListener {

        /**
         * This calls {@link #update()}.
         *
         * @param v          The View
         * @param left       The left of the View.
         * @param top        The top of the View.
         * @param right      The right of the View.
         * @param bottom     The bottom of the View.
         * @param oldLeft    The old left of the View.
         * @param oldTop     The old top of the View.
         * @param oldRight   The old right of the View.
         * @param oldBottom  The old bottom of the View.
         */
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                oldLeft, int oldTop, int oldRight, int oldBottom) {
            update();
        }
    }

    /**
     * Defaults: the minimum is 8sp in pixels (scaledDensity 2.0 gives 16px), the maximum is the
     * current text size and precision is 0.5px. The helper starts disabled; create() enables it.
     */
    private AutoFitTextHelper(TextView textView) {
        DisplayMetrics metrics = textView.getContext().getResources().getDisplayMetrics();

        this.textView = textView;

        this.textPaint = new TextPaint();
        this.setOriginalTextSizePx(textView.getTextSize());
        // maxLines is read once. Later changes on the TextView are only seen through setMaxLines.
        this.maxLines = getMaxLinesOf(textView);

        this.minTextSize = 8 * metrics.scaledDensity;
        this.maxTextSize = this.originalTextSize;
        this.precision = 0.5F;
    }

    public float getPrecision() {
        return this.precision;
    }

    public AutoFitTextHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            update();
        }

        return this;
    }

    public AutoFitTextHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            update();
        }
        return this;
    }

    public AutoFitTextHelper setMinTextSize(int unit, float size) {
        Context ctx = textView.getContext();
        // Resources.getSystem() is the fallback when the view has no context.
        Resources res = ctx == null ? Resources.getSystem() : ctx.getResources();
        setMinTextSizePx(TypedValue.applyDimension(unit, size, res.getDisplayMetrics()));
        return this;
    }

    public AutoFitTextHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
        return this;
    }

    /**
     * Enabling attaches both listeners and fits at once. Disabling detaches them and restores
     * originalTextSize.
     */
    public AutoFitTextHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;

            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                update();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }

        return this;
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    public AutoFitTextHelper setMaxTextSizeSp(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AutoFitTextHelper setMaxTextSize(int unit, float size) {
        Context ctx = textView.getContext();
        Resources res = ctx == null ? Resources.getSystem() : ctx.getResources();
        setMaxTextSizePx(TypedValue.applyDimension(unit, size, res.getDisplayMetrics()));
        return this;
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    /**
     * Sets the original text size of the TextView, unless an update is in progress.
     * This is for reading the text size from xml.
     *
     * @param unit The unit the size is in.
     * @param size The size of the text
     */
    public void setOriginalTextSize(int unit, float size) {
        if (!suppressUpdate) {
            Context ctx = textView.getContext();
            Resources res = ctx == null ? Resources.getSystem() : ctx.getResources();
            setOriginalTextSizePx(TypedValue.applyDimension(unit, size,
                res.getDisplayMetrics()));
        }
    }

    /**
     * Set the lower text size limit and invalidate the view
     *
     * @param minTextSize The lower text size limit, in pixels.
     * @see #update()
     */
    private void setMinTextSizePx(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            update();
        }
    }

    /**
     * Set the upper text size limit and invalidate the view
     *
     * @param maxTextSize The upper text size limit, in pixels.
     * @see #update()
     */
    private void setMaxTextSizePx(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            update();
        }
    }

    /**
     * Only records the size; no refit.
     */
    private void setOriginalTextSizePx(float pixelTextSize) {
        if (originalTextSize != pixelTextSize) {
            originalTextSize = pixelTextSize;
        }
    }

    private void update() {
        float oldTextSize = textView.getTextSize();

        suppressUpdate = true;
        autofit(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);
        suppressUpdate = false;

        // Listeners are told only when the view's size actually changed.
        float newTextSize = textView.getTextSize();
        if (newTextSize != oldTextSize) {
            notifyListeners(newTextSize, oldTextSize);
        }
    }

    private void notifyListeners(float newSize, float oldSize) {
        if (listeners != null) {
            for (OnTextSizeChangeListener listener: listeners) {
                listener.onTextSizeChange(newSize, oldSize);
            }
        }
    }

    public interface OnTextSizeChangeListener {

        /**
         * This will be called when the text size changes.
         *
         * @param newSize The new TextView text size
         * @param oldSize The old TextView text size
         */
        void onTextSizeChange(float newSize, float oldSize);
    }

    /**
     * Re-sizes the textSize of the TextView so that the text fits within the bounds of the View.
     */
    private static void autofit(TextView textView, TextPaint textPaint,
                               float minTextSize, float maxTextSize,
                               int maxLines, float precision) {
        // Zero or less (-1 from getMaxLinesOf) or MAX_VALUE leaves the size untouched.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            // don't auto-size since there's no limit on lines.
            return;
        }

        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView
                .getPaddingRight();
        // Before the first layout the width is 0, so fitting waits for the layout listener.
        if (targetWidth <= 0) {
            return;
        }

        CharSequence text = textView.getText();
        // Measures the displayed form of the text, for example single-line text with newlines
        // shown as spaces.
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, textView);
        }

        Context ctx = textView.getContext();
        Resources res = ctx == null ? Resources.getSystem() : ctx.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        // Copies the view's paint so typeface and style match, without changing the view's own
        // paint.
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(maxTextSize);

        // One line is checked by measured width, because a StaticLayout would wrap it. More lines
        // are checked by line count at the maximum size. The search runs only when the text does
        // not fit at the maximum.
        if ((maxLines == 1 && textPaint.measureText(text, 0, text.length()) > targetWidth) ||
                countLines(text, textPaint, maxTextSize, targetWidth, displayMetrics) > maxLines) {
            // The search range starts at 0, not minTextSize. The minimum is enforced afterwards,
            // so text held at the minimum can still overflow.
            maxTextSize = findOptimalSize(text, textPaint, targetWidth, maxLines, 0, maxTextSize,
                    precision, displayMetrics);
        }
        maxTextSize = maxTextSize < minTextSize ? minTextSize : maxTextSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
    }

    /**
     * Binary search to find a best-fitting text size. If none is found, it returns the lower bound.
     */
    private static float findOptimalSize(CharSequence text, TextPaint textPaint,
                                        float targetWidth, int maxLines, float min, float max,
                                        float precision, DisplayMetrics metrics) {
        float mid = (min + max) / 2;

        // COMPLEX_UNIT_PX returns the value unchanged, so mid is used as pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, metrics));

        StaticLayout layout = null;
        int lineCount = 1;
        // Single-line text keeps lineCount at 1, and its width is checked with measureText below.
        if (maxLines != 1) {
            layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment
                    .ALIGN_NORMAL, 1, 0, true);
            lineCount = layout.getLineCount();
        }

        // Too many lines searches the smaller half; too few searches the larger half. An exact
        // count falls through to the widest-line check.
        if (lineCount > maxLines) {
            if ((max - min) < precision) {
                return min;
            }
            return findOptimalSize(text, textPaint, targetWidth, maxLines, min, mid, precision,
                    metrics);
        } else if (lineCount < maxLines) {
            return findOptimalSize(text, textPaint, targetWidth, maxLines, mid, max, precision, metrics);
        }

        float maxLine = 0.0f;
        if (maxLines == 1) {
            maxLine = textPaint.measureText(text, 0, text.length());
        } else {
            for (int i = 0; i < lineCount; i++) {
                if (layout.getLineWidth(i) > maxLine) {
                    maxLine = layout.getLineWidth(i);
                }
            }
        }

        // With min 0, max 40 and precision 0.5 the interval halves 40, 20, 10, 5, 2.5, 1.25,
        // 0.625, 0.3125, so the search ends after about eight calls. It returns the lower bound,
        // not mid.
        if ((max - min) < precision) {
            return min;
        } else if (maxLine > targetWidth) {
            return findOptimalSize(text, textPaint, targetWidth, maxLines, min, mid, precision,
                    metrics);
        } else if (maxLine < targetWidth) {
            return findOptimalSize(text, textPaint, targetWidth, maxLines, mid, max, precision, metrics);
        } else {
            return mid;
        }
    }

    /**
     * SingleLineTransformationMethod gives 1. API 16 and above reads getMaxLines(). Otherwise it
     * returns -1, which turns fitting off.
     */
    private static int getMaxLinesOf(TextView textView) {
        int maxLines = -1;

        TransformationMethod method = textView.getTransformationMethod();
        if (method != null && method instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = textView.getMaxLines();
        }
        return maxLines;
    }

    private static int countLines(CharSequence text, TextPaint textPaint,
                                 float size, float width, DisplayMetrics metrics) {
        // Set the text size to the current target size.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, metrics));

        // Draw using a static layout
        StaticLayout layout = new StaticLayout(text, textPaint, (int) width,
                Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

        return layout.getLineCount();
    }

    public static AutoFitTextHelper create(TextView view) {
        return create(view, null, 0);
    }

    public static AutoFitTextHelper create(TextView view, AttributeSet attrs, int defStyle) {
        AutoFitTextHelper helper = new AutoFitTextHelper(view);
        // Auto-fit is on unless attribute 2 sets it false. create(view) with no attrs always
        // enables it.
        boolean enabled = true;
        if (attrs != null) {
            Context context = view.getContext();

            // The current minimum is cut to whole pixels to serve as the attribute default.
            int minTextSize = (int) helper.getMinTextSize();
            float precision = helper.getPrecision();

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);

            // attribute indices: 0 = minimum text size, 1 = precision, 2 = size to fit
            enabled = ta.getBoolean(R.styleable.AutofitTextView_sizeToFit, enabled);
            minTextSize = ta.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = ta.getFloat(R.styleable.AutofitTextView_precision, precision);

            ta.recycle();

            // getDimensionPixelSize has already converted the value, so it is applied as pixels.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                .setPrecision(precision);
        }
        // Enabling comes last, so the first fit with listeners attached uses the attribute values.
        helper.setEnabled(enabled);

        return helper;
    }
}
