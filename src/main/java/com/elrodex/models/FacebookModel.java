/*
 * Records a share of a menu item on the server and keeps the reply in the static facebookModel
 * slot: like count, points, status and total reward points. callFacebookApi sends ids as strings,
 * except locationId, which stays an int, along with the device id and today's date from AppHelper.
 * On success the response is cast and stored before ApiCallback.handleResponse runs, so handlers
 * read it through getFacebookModelDetails. Unlike most models in the package, this class is not
 * Serializable.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;

import org.json.JSONObject;

public class FacebookModel {
    /**
     * Null until the first successful share; each success replaces it.
     */
    public static FacebookModel facebookModel;
    private int likecount = 0;
    private int points = 0;
    /**
     * A String here, unlike the int status in CheckVersionModel.
     */
    private String status = "";
    private int totalrewardpoints = 0;

    public FacebookModel() {
    }

    public static FacebookModel getFacebookModelDetails() {
        return facebookModel;
    }

    public static void setFacebookModelDetails(FacebookModel facebookModel) {
        FacebookModel.facebookModel = facebookModel;
    }

    /**
     * ------------------------------------- API CALL ---------------------------------
     */

    public void callFacebookApi(final Context context, final ApiCallback dataObserver, int menuitemId) {
        try {

            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            JSONObject jsonObject = new JSONObject();
            // This request uses lowercase keys with string values, unlike the camelCase numeric
            // fields in the other calls; the names must match what the server expects.
            jsonObject.put("menuitemid", String.valueOf(menuitemId));

            if (details != null) {
                jsonObject.put("customerid", String.valueOf(details.getCustomerId()));
            } else {
                // Without a saved user the share is still sent, carrying customer id "0".
                jsonObject.put("customerid", String.valueOf(0));
            }
            jsonObject.put("deviceid", AppHelper.getAndroidId(context));
            // Uses whatever date string AppHelper.getTodayDate produces when the body is built.
            jsonObject.put("creationdate", AppHelper.getTodayDate());
            // Sent as a string here but as a number in the other models' requests.
            jsonObject.put("restaurantId", String.valueOf(152));
            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            ApiClient.getInstance().sendJsonRequest(context, "addFacebookShareOnItem", jsonObject,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                            // The cast relies on the ADD_TO_FACEBOOK response being parsed into
                            // FacebookModel.
                            FacebookModel.setFacebookModelDetails((FacebookModel) response);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(message, apiEndpoint);
                        }
                    }, ApiEndpoint.ADD_TO_FACEBOOK, true, RequestType.POST, true);

        } catch (Exception e) {
            // Listener exceptions happen later and are not caught by this block.
            e.printStackTrace();
        }
    }

    /**
     * ------------------------- GETTER AND SETTER -----------------------------
     */

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalrewardpoints() {
        return totalrewardpoints;
    }

    public void setTotalrewardpoints(int totalrewardpoints) {
        this.totalrewardpoints = totalrewardpoints;
    }
}
