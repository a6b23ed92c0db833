/*
 * Sends a forgot-password request for a username and keeps the parsed JSON reply in a static field
 * that all instances share. The caller passes an ApiCallback. On success, the raw result is parsed
 * into objResponse before handleResponse fires, so observers should read getObjResponse() from
 * inside that callback or after it. On failure, only the message reaches the observer. Each new
 * instance resets the shared reply to an empty object, which clears whatever an earlier request
 * stored.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword {

    /**
     * Static, so every instance reads and writes the same reply, and the constructor replaces it
     * on each new ForgotPassword().
     */
    private static JSONObject objResponse;
    private String status = "";
    private String result = "";

    public ForgotPassword() {
        objResponse = new JSONObject();
    }

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public static void setObjResponse(JSONObject objResponse) {
        ForgotPassword.objResponse = objResponse;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void callForgotPassAPI(String username, Context cntx, final ApiCallback dataObserver) {
        Map<String, String> forgotPasswordPostParam = new HashMap<>();
        forgotPasswordPostParam.put("username", username);
        // The restaurant id is fixed at 152 and sent as a string in the form map.
        forgotPasswordPostParam.put("restaurantId", String.valueOf(152));
        AppLogger.log("forgotPasswordPostParam ", forgotPasswordPostParam.toString());

        // The string names the call, and ApiEndpoint.FORGOT_PASSWORD is what the listener gets
        // back as apiType, so the observer can tell which request finished.
        ApiClient.getInstance().sendFormRequest(cntx, "ForgottPassword", forgotPasswordPostParam,
                new ResponseListener() {
                    @Override
                    public void onRequestComplete(ApiEndpoint apiType, Object result) {
                        try {
                            // If the reply is not valid JSON, the exception is only printed and
                            // objResponse keeps its previous value. That is either the empty
                            // object from the constructor or an older reply. The observer is still
                            // notified.
                            objResponse = new JSONObject(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dataObserver.handleResponse(apiType);
                    }

                    @Override
                    public void onRequestError(String message, int errorCode, ApiEndpoint apiType) {
                        // The error code is dropped; only the message reaches the observer.
                        dataObserver.handleErrorResponse(message, apiType);
                    }
                }, ApiEndpoint.FORGOT_PASSWORD, true, RequestType.JSON_REQUEST_POST);


    }

}
