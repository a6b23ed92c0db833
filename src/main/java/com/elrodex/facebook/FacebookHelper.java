package com.elrodex.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.a.g;
import com.facebook.d.a_2.a_3;
import com.facebook.d.b.c;
import com.facebook.d.c.a_2;
import com.facebook.e;
import com.facebook.i;
import com.elrodex.BaseApplication;
import com.elrodex.f.SimpleCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FacebookHelper {
    private List<String> publishPermissions = Collections.singletonList("publish_actions");
    private List<String> readPermissions = Arrays.asList("public_profile", "email");

    c linkContent;
    public e loginManager;
    public a_2 shareDialog;

    /**
     * Runs the SDK setup call on the application before the login manager is fetched, and that
     * order is kept here.
     */
    public void initialize() {
        g.a(BaseApplication.getInstance());
        loginManager = e.a_2.a();
        updateKeyHash();
    }

    /**
     * Builds a new dialog on each call and shares whatever linkContent currently holds in feed
     * mode.
     */
    public void share(Activity activity, final SimpleCallback callback) {
        shareDialog = new a_2(activity);
        shareDialog.a(loginManager,
                new com.facebook.g<a_3>() {

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(a_3 a3) {
                        // Calls back only for a non-empty numeric result above zero; any other
                        // non-numeric text makes parseInt throw NumberFormatException.
                        if (a3 != null && a3.a() != null && !a3.a().isEmpty() && Integer.parseInt(a3.a()) > 0) {
                            callback.onDone();
                        }
                    }

                    @Override
                    public void a(i e) {
                    }
                });

        c media = linkContent;
        shareDialog.a(media, a_2.b.FEED);
    }

    /**
     * Computes a SHA digest per signing signature, but the digest result is never read or
     * returned.
     */
    public void updateKeyHash() {
        Context context = BaseApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
