/*
 * A WebView whose soft-keyboard request always carries the number input class, so text fields
 * inside the page ask the keyboard for numeric input.
 */
package com.elrodex.helpers;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public class MyWebview extends WebView {

    public MyWebview(Context context) {
        super(context);
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // The number class bits are ORed into inputType only when not already present; the
        // connection built by super is returned unchanged.
        if ((editorInfo.inputType & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER) {
        } else {
            editorInfo.inputType |= InputType.TYPE_CLASS_NUMBER;
        }
        return connection;
    }
}
