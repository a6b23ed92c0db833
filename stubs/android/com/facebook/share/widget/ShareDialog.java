// Stands in for Facebook's ShareDialog: posts nothing; answers through the registered callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    // When a test sets it, the next show() with content succeeds with this post id.
    public static String nextPostId;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content, Mode mode) {
        if (callback == null) return;
        if (content == null) {
            callback.onError(new FacebookException("Must provide non-null content to share"));
            return;
        }
        String postId = nextPostId;
        nextPostId = null;
        if (postId != null) callback.onSuccess(new Sharer.Result(postId));
        else callback.onCancel();
    }

    public enum Mode {
        FEED
    }
}
