package com.elrodex.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.DeviceTokenModel;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("TOKEN", "TOKEN: " + refreshedToken);
        // The stored token is only written and sent when none is saved yet, so later refreshes
        // leave the first token in place.
        if (PreferenceHelper.getInstance().getString("deviceToken", "").length() == 0) {
            PreferenceHelper.getInstance().putString("deviceToken", refreshedToken);
            // The token is saved before the update call so the call can read it from preferences.
            new DeviceTokenModel().callUpdateDeviceTokenAPI(this);
        }
    }
}
