/*
 * Sends the device token and device details to the server without reporting back to any caller.
 * callUpdateDeviceTokenAPI builds a JSON body from the saved customer id (0 if none), the stored
 * token or a string-resource default, the app version, the device name and model, the device type,
 * the saved location and the fixed restaurant id, then posts it. No ApiCallback is taken, so
 * success is ignored and errors are only logged.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.AppLogger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTokenModel implements Serializable {
    //UPDATE THE DEVICE TOKEN ON SERVER
    public void callUpdateDeviceTokenAPI(final Context context) {
        try {
            JSONObject jsonObject = new JSONObject();

            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            if (details != null) {
                jsonObject.put("customerId", details.getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }
            jsonObject.put("deviceToken", PreferenceHelper.getInstance().getString("deviceToken", context.getString(R.string.str_default_string)));
            jsonObject.put("appVersion", AppHelper.getInstance().getAppVersionName());
            jsonObject.put("deviceName", AppHelper.getInstance().describeDevice(true));
            jsonObject.put("deviceModel", AppHelper.getInstance().describeDevice(false));
            jsonObject.put("deviceType", Constants.DEVICE_TYPE);
            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            jsonObject.put("restaurantId", 152);
            ApiClient.getInstance().sendJsonRequest(context, "UpdateDeviceToken", jsonObject,
                    new ResponseListener() {
                        // Nothing is stored or reported on success.
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {

                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            // Logging is the only reaction to a failed update, so callers never
                            // learn of it.
                            AppLogger.log(message);
                        }
                    }, ApiEndpoint.UPDATEDEVICETOKEN, false, RequestType.POST, true);
        } catch (JSONException e) {
            // Only JSONException is caught here, so other exceptions from building or sending the
            // request reach the caller.
            e.printStackTrace();
        }
    }
}
