/*
 * Posts an activation code for the current login customer to the ACTIVATE endpoint and keeps the
 * parsed JSON reply in a static field that every caller shares. callActivateApi builds the request
 * and ApiClient calls back the anonymous ResponseListener. That listener stores the reply with
 * setActivateModel before it notifies dataObserver, so getActivateModel should be read inside or
 * after handleResponse.
 */
package com.elrodex.models;

import android.app.Activity;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateModel implements Serializable {
    /**
     * Instance field that defaults to an empty string; callActivateApi takes the code as a
     * parameter and never reads this field.
     */
    private String key = "";
    public static JSONObject activateModel;

    public static JSONObject getActivateModel() {
        return activateModel;
    }

    public static void setActivateModel(JSONObject activateModel) {
        ActivateModel.activateModel = activateModel;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static void callActivateApi(String key,
                                       Activity activity, final ApiCallback dataObserver) {
        try {

            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            JSONObject jsonData = new JSONObject();
            // If getCurrentLoginUser returns null, this line throws and the outer catch only
            // prints the trace, so dataObserver receives neither callback.
            jsonData.put("customerId", String.valueOf(customerDetails.getCustomerId()));
            jsonData.put("restaurantId", String.valueOf(152));
            jsonData.put("activationcode", key);

            ApiClient.getInstance().sendJsonRequest(activity, "CustomerKeyVerification", jsonData, new ResponseListener() {
                @Override
                public void onRequestComplete(final ApiEndpoint TAG, Object responseObject) {
                    try {
                        String resp = responseObject.toString();
                        JSONObject jsonObject = new JSONObject(resp);

                        setActivateModel(jsonObject);

                    } catch (JSONException e1) {
                        // A reply that is not valid JSON leaves the previously stored object in
                        // place, yet handleResponse below still runs.
                        e1.printStackTrace();
                    }
                    dataObserver.handleResponse(TAG);
                }

                @Override
                public void onRequestError(String msg, int statusCode, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(msg, apiEndpoint);
                }
            }, ApiEndpoint.ACTIVATE, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
