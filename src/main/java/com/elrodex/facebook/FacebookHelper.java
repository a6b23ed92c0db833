/*
 * Wraps the Facebook SDK for sharing. initialize turns on app event logging for the application,
 * creates the CallbackManager that this class holds, and then runs each signing certificate
 * through a digest. share depends on that manager: it builds a new ShareDialog for the given
 * activity, registers a result callback against the manager, and opens the dialog in feed mode.
 * initialize must therefore run before share, or the dialog is registered with a null manager.
 */
package com.elrodex.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.elrodex.BaseApplication;
import com.elrodex.callbacks.SimpleCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FacebookHelper {
    private List<String> publishPermissions = Collections.singletonList("publish_actions");
    private List<String> readPermissions = Arrays.asList("public_profile", "email");

    /**
     * Built with no fields set, and the same instance is reused by every share call, so the feed
     * dialog opens with an empty link payload.
     */
    ShareLinkContent linkContent = new ShareLinkContent.Builder().build();
    /**
     * Null until initialize runs; every dialog that share creates registers its callback here.
     */
    public CallbackManager callbackManager;
    /**
     * Replaced on each share call, so only the latest dialog is reachable through this field.
     */
    public ShareDialog shareDialog;

    /**
     * Runs the SDK setup call on the application before the callback manager is created, and that
     * order is kept here.
     */
    public void initialize() {
        AppEventsLogger.activateApp(BaseApplication.getInstance());
        callbackManager = CallbackManager.Factory.create();
        updateKeyHash();
    }

    /**
     * Cancel and error return without calling back, so callback.onDone is the caller's only signal
     * and it only comes on success.
     */
    public void share(Activity activity, final SimpleCallback callback) {
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSuccess(Sharer.Result result) {
                        // Calls back only when the share gave a post id; the id is not always
                        // numeric.
                        if (result != null && result.getPostId() != null && !result.getPostId().isEmpty()) {
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onError(FacebookException e) {
                    }
                });

        shareDialog.show(linkContent, ShareDialog.Mode.FEED);
    }

    /**
     * Looks up the package's signatures through the application instance. A missing package or
     * digest algorithm is printed and swallowed, so initialize still completes.
     */
    public void updateKeyHash() {
        Context context = BaseApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Each signature gets its own new digest, so no state carries over from one
            // certificate to the next.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
