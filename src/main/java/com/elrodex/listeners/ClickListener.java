/*
 * Single-method callback that passes the clicked View to the implementer.
 */
package com.elrodex.listeners;

import android.view.View;

public interface ClickListener {
    void onClickEvent(View v);
}
