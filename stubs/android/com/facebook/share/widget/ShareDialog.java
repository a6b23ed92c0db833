// Stands in for Facebook's ShareDialog: opens the share screen for a result, as the real dialog
// does; its answer (a post id in the "postId" extra, or a cancel) comes back through the
// registered CallbackManager. Nothing is posted anywhere.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    public static final int REQUEST_CODE = 64207;
    public static final String ACTION_SHARE = "com.facebook.share.FEED";
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        ((CallbackManager.Results) callbackManager).register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("postId")) {
                callback.onSuccess(new Sharer.Result(data.getStringExtra("postId")));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /**
     * Mode is ignored; unlike Play services' real dialog choice, every share opens the
     * ACTION_SHARE screen.
     */
    public void show(ShareContent content, Mode mode) {
        if (content == null) {
            callback.onError(new FacebookException("Must provide non-null content to share"));
            return;
        }
        activity.startActivityForResult(new Intent(ACTION_SHARE), REQUEST_CODE);
    }

    public enum Mode {
        FEED
    }
}
