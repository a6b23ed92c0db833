package com.elrodex.customshadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that lifts its content with a drop shadow.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setElevation takes pixels, so 4 dp is converted: at density 3 this is 12 px.
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
