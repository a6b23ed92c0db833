package com.elrodex.autofittexthelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shrinks its text to fit its width and lines, through AutoFitTextHelper.
 */
public class AutofitTextView extends TextView {

    private AutoFitTextHelper helper;

    public AutofitTextView(Context context) {
        // Both shorter constructors pass defStyle 0, so the helper is always created in the
        // three-argument constructor.
        this(context, null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The helper is created after super, so the size and line calls made while the TextView
        // constructor runs reach only the TextView.
        helper = AutoFitTextHelper.create(this, attrs, defStyle);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The helper is still null while the TextView constructor applies the XML size.
        if (helper != null) {
            helper.setOriginalTextSize(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // The same null guard applies as for setTextSize, because the super constructor can apply
        // lines from XML before the helper exists.
        if (helper != null) {
            helper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (helper != null) {
            helper.setMaxLines(maxLines);
        }
    }
}
