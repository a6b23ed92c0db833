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
        // A token is written and sent only when it differs from the one saved, so a rotated token
        // reaches the server too.
        if (!PreferenceHelper.getInstance().getString("deviceToken", "").equals(refreshedToken)) {
            PreferenceHelper.getInstance().putString("deviceToken", refreshedToken);
            // The token is saved before the update call so the call can read it from preferences.
            new DeviceTokenModel().callUpdateDeviceTokenAPI(this);
        }
    }
}
