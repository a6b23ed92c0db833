/*
 * Marks a menu item as a favorite for the current customer through the ADD_FAVOURITE endpoint and
 * keeps the JSON reply in a static field. callAddFavoriteApi posts the ids as JSON numbers. The
 * listener parses the reply's string form, stores it, and then calls handleResponse, so the stored
 * object is current when that callback runs.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteModel implements Serializable {

    public static JSONObject objResponse;

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public static void setObjResponse(JSONObject objResponse) {
        AddFavoriteModel.objResponse = objResponse;
    }

    /**
     * Each new instance resets the shared reply to an empty object, which discards any reply
     * another caller stored.
     */
    public AddFavoriteModel() {
        objResponse = new JSONObject();
    }

    public void callAddFavoriteApi(Context context, final ApiCallback dataObserver, int menuItemId) {
        try {
            JSONObject jsonData = new JSONObject();

            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails != null) {
                // Ids go in as numbers here, while the other requests in this package send them as
                // strings; when no user is logged in, 0 is sent.
                jsonData.put("customerId", customerDetails.getCustomerId());
            } else {
                jsonData.put("customerId", 0);
            }
            jsonData.put("restaurantId", 152);
            jsonData.put("menuItemId", menuItemId);

            ApiClient.getInstance().sendJsonRequest(context, "addFavorite", jsonData, new ResponseListener() {
                @Override
                public void onRequestComplete(final ApiEndpoint TAG, Object responseObject) {
                    try {

                        String objResp = responseObject.toString();
                        // If the reply cannot be parsed, the catch only prints the trace, and
                        // dataObserver is never notified of either success or error.
                        JSONObject jsonObject = new JSONObject(objResp);
                        setObjResponse(jsonObject);

                        dataObserver.handleResponse(TAG);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRequestError(String msg, int statusCode, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(msg, apiEndpoint);
                }
            }, ApiEndpoint.ADD_FAVOURITE, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
