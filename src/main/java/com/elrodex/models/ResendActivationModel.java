/*
 * Sends a request to resend a customer's verification code and keeps the parsed JSON reply in a
 * static field. The ApiCallback is told of success or error once the reply arrives, after which
 * callers read it through getObjResponse.
 */
package com.elrodex.models;

import android.app.Activity;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class ResendActivationModel {

    /**
     * Static, so it holds only the latest reply; the constructor resets it to an empty object,
     * wiping any unread reply.
     */
    private static JSONObject objResponse;

    public ResendActivationModel() {
        objResponse = new JSONObject();
    }

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public static void setObjResponse(JSONObject objResponse) {
        ResendActivationModel.objResponse = objResponse;
    }

    //function to call api for resend activation key
    public void callResendActivationKeyApi(Activity activity, final ApiCallback dataObserver) {
        try {
            int restaurantId = 152;
            CustomerDetails currentLoginUser = CustomerDetails.getCurrentLoginUser();
            JSONObject jsonRequest = new JSONObject();
            // Both ids go out as JSON strings, e.g. customer 42 becomes "42"; a null current user
            // throws, lands in the outer catch, and the observer hears nothing.
            jsonRequest.put("customerId", String.valueOf(currentLoginUser.getCustomerId()));
            jsonRequest.put("restaurantId", String.valueOf(restaurantId));

            ApiClient.getInstance().sendJsonRequest(activity, "ReSendVerficationCode", jsonRequest, new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObj) {
                            try {
                                String response = responseObj.toString();
                                setObjResponse(new JSONObject(response));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String error, int code, ApiEndpoint apiEndpoint) {

                            dataObserver.handleErrorResponse(error, apiEndpoint);
                        }
                    }, ApiEndpoint.RESENDACTIVATION, true, RequestType.POST,
                    true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
