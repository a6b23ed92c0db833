/*
 * Holds the server's answer to an app-version check and sends that check. callCheckVersionApi
 * builds a JSON body from the saved login user, the saved location id, app version details and
 * device details, then posts it through ApiClient. On success the listener casts the response to
 * CheckVersionModel and stores it in the static checkVersionModel slot before calling the
 * ApiCallback, so screens read the result through getCheckVersionModelDetails once handleResponse
 * fires. On error the message goes straight to handleErrorResponse and the static slot keeps
 * whatever it held before.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class CheckVersionModel implements Serializable {
    /**
     * Shared by every instance, and each constructor call resets it to 0.
     */
    public static int status;
    /**
     * Last successful version-check result; null until the first call completes, and replaced on
     * each later success.
     */
    public static CheckVersionModel checkVersionModel;
    private int isAppApproved = 0;
    private int isUpdateType = 0;
    /**
     * Empty-string defaults mean these getters return "" rather than null until a value is set.
     */
    private String maintenanceMsg = "", updateMessage = "", url = "", badge = "", badgCount = "";

    public CheckVersionModel() {
        status = 0;
    }

    public static CheckVersionModel getCheckVersionModelDetails() {
        return checkVersionModel;
    }

    public static void setCheckVersionModel(CheckVersionModel checkVersionModel) {
        CheckVersionModel.checkVersionModel = checkVersionModel;
    }

    public static int getStatus() {
        return status;
    }

    public static void setStatus(int status) {
        CheckVersionModel.status = status;
    }

    /**
     * ------------------------------- API CALL SECTION ---------------------------------------
     */

    //CHECK THE VERSION OF THE APP AND RETURN THE BADGE COUNTS
    public void callCheckVersionApi(final Context context, final ApiCallback dataObserver) {
        try {

            JSONObject jsonObject = new JSONObject();

            //getting customer detail
            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            // getCurrentLoginUser returns null when no user can be read, and the request then
            // carries customerId 0.
            if (details != null) {
                jsonObject.put("customerId", details.getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }
            // Falls back to 0 when no location id has been saved.
            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            jsonObject.put("appVersion", AppHelper.getInstance().getAppVersionName());
            jsonObject.put("appType", Constants.DEVICE_TYPE);
            jsonObject.put("restaurantId", 152);
            // Falls back to a string resource when no device token has been saved.
            jsonObject.put("deviceToken", PreferenceHelper.getInstance().getString("deviceToken", context.getString(R.string.str_default_string)));
            jsonObject.put("appCode", AppHelper.getInstance().getAppVersionCode());
            jsonObject.put("deviceName", AppHelper.getInstance().describeDevice(true));
            jsonObject.put("deviceModel", AppHelper.getInstance().describeDevice(false));

            // The response arrives later through the listener. DeviceTokenModel also passes false
            // in this position, while the other model calls in the package pass true.
            ApiClient.getInstance().sendJsonRequest(context, "CheckAppVersion", jsonObject,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                            // The cast relies on ApiClient parsing the CHECKVERSION response into
                            // a CheckVersionModel; any other type throws inside the listener,
                            // outside this method's try block.
                            CheckVersionModel.setCheckVersionModel((CheckVersionModel) response);
                            dataObserver.handleResponse(apiEndpoint);

                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(message, apiEndpoint);
                        }
                    }, ApiEndpoint.CHECKVERSION, false, RequestType.POST, true);
        } catch (Exception e) {
            // Only exceptions raised while building the body or inside sendJsonRequest itself land
            // here; the caller's ApiCallback is not told about them.
            e.printStackTrace();
        }
    }

    /**
     * ---------------------------- GETTER AND SETTER SECTION ----------------------------------
     */

    public String getBadgCount() {
        return badgCount;
    }

    public void setBadgCount(String badgCount) {
        this.badgCount = badgCount;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public int getIsAppApproved() {
        return isAppApproved;
    }

    public void setIsAppApproved(int isAppApproved) {
        this.isAppApproved = isAppApproved;
    }

    public int getIsUpdateType() {
        return isUpdateType;
    }

    public void setIsUpdateType(int isUpdateType) {
        this.isUpdateType = isUpdateType;
    }

    public String getMaintenanceMsg() {
        return maintenanceMsg;
    }

    public void setMaintenanceMsg(String maintenanceMsg) {
        this.maintenanceMsg = maintenanceMsg;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
