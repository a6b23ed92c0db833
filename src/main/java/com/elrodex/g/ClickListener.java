package com.elrodex.g;

import android.view.View;

public interface ClickListener {
    void onClickEvent(View v);
}
