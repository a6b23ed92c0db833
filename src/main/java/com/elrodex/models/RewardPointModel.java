/*
 * Checks a customer's reward points against an order amount with a POST request and keeps the
 * parsed result in a public static field shared by all instances. The instance fields carry the
 * reply: the customer, the points total, the points to redeem and the resulting discount. Callers
 * run callRewardPointAPI and read getRewardPointModel once the ApiCallback reports success.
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

public class RewardPointModel implements Serializable {

    private int customerId = 0;
    private int totalrewardpoints = 0;
    private float discount = 0;
    private int redeemrewardpoints = 0;
    public static RewardPointModel rewardPointModel;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getTotalrewardpoints() {
        return totalrewardpoints;
    }

    public void setTotalrewardpoints(int totalrewardpoints) {
        this.totalrewardpoints = totalrewardpoints;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getRedeemrewardpoints() {
        return redeemrewardpoints;
    }

    public void setRedeemrewardpoints(int redeemrewardpoints) {
        this.redeemrewardpoints = redeemrewardpoints;
    }

    public static RewardPointModel getRewardPointModel() {
        return rewardPointModel;
    }

    public static void setRewardPointModel(RewardPointModel rewardPointModel) {
        RewardPointModel.rewardPointModel = rewardPointModel;
    }

    //function to call api for reward points
    public void callRewardPointAPI(final Context context, final ApiCallback dataObserver, float charge, String points) {
        try {

            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("restaurantId", 152);
            // A null current user throws NullPointerException here; the catch below handles only
            // JSONException, so that failure propagates to the caller.
            jsonRequest.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            // The amount goes out as a JSON number and the points as whatever string the caller
            // passes, so "10" is sent as text, not as the number 10.
            jsonRequest.put("amount", charge);
            jsonRequest.put("rewardpoints", points);
            ApiClient.getInstance().sendJsonRequest(context, "checkCustomerRewardPoints", jsonRequest, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObj) {
                    // Each successful reply replaces the static model; a reply of another type
                    // throws ClassCastException inside the callback.
                    RewardPointModel.setRewardPointModel((RewardPointModel) responseObj);
                    dataObserver.handleResponse(apiEndpoint);
                }

                @Override
                public void onRequestError(String error, int code, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(error, apiEndpoint);
                }

            }, ApiEndpoint.REDEEM_POINTS, true, RequestType.POST, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
