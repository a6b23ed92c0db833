/*
 * Base activity that installs a CrashHandler as the process-wide default uncaught-exception
 * handler when created, and lets a screen show a text title in place of its restaurant logo image.
 */
package com.elrodex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrodex.R;
import com.elrodex.ui.CrashHandler;

public class GlobalActivity extends Activity {
    /**
     * Shows the given title in place of the restaurant logo
     *
     * @param title Title for the current activity
     */
    public void showTitle(String title) {
        TextView txtTitle;
        ImageView imgSelDefLogo;
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgSelDefLogo = (ImageView) findViewById(R.id.imgRestLogo);
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        imgSelDefLogo.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so exceptions thrown during the framework's own creation
        // steps already reach the handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        super.onCreate(savedInstanceState);
    }
}
