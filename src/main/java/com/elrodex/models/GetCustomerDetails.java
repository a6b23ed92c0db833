/*
 * Holds a customer's profile (id, name, email, phone, verified flag, reward points, loyalty
 * number) along with a static, shared current instance. getCustomerDetails sends a form request
 * with the fixed restaurant id and the logged-in customer's id. On completion it replaces the
 * shared instance with the result and then notifies the observer. The object the method was called
 * on keeps its own fields unchanged, so callers read getGetCustomerDetails() after handleResponse.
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

public class GetCustomerDetails {
    private int customerId = 0;
    private String firstname = "";
    private String emailId = "";
    private String phone = "";
    private boolean isVerified = false;
    private int totalRewardPoints = 0;
    private String loyaltynumber = "";

    /**
     * Starts as an instance with empty defaults, so it is non-null until something sets it to
     * null. Being public, it can also be reassigned directly without the setter.
     */
    public static GetCustomerDetails getCustomerDetails = new GetCustomerDetails();

    public static GetCustomerDetails getGetCustomerDetails() {
        return getCustomerDetails;
    }

    public static void setGetCustomerDetails(GetCustomerDetails getCustomerDetails) {
        GetCustomerDetails.getCustomerDetails = getCustomerDetails;
    }

    public void getCustomerDetails(Context cntx, final ApiCallback dataObserver) {
        Map<String, String> customerDetailsPostParam = new HashMap<>();
        customerDetailsPostParam.put("restaurantId", String.valueOf(152));
        // Needs a logged-in user. If getCurrentLoginUser() returns null, this throws
        // NullPointerException before any request is made, and nothing here catches it.
        customerDetailsPostParam.put("customerId", String.valueOf(CustomerDetails.getCurrentLoginUser().getCustomerId()));
        AppLogger.log("loginVerificationPostParam ", customerDetailsPostParam.toString());


        // This call passes false in the flag position, where the other requests in these models
        // pass true.
        ApiClient.getInstance().sendFormRequest(cntx, "getCustomerDetails", customerDetailsPostParam,
                new ResponseListener() {
                    @Override
                    public void onRequestComplete(ApiEndpoint apiType, Object result) {
                        // The client must return a GetCustomerDetails here. Any other type throws
                        // ClassCastException before the observer is notified.
                        setGetCustomerDetails((GetCustomerDetails) result);
                        dataObserver.handleResponse(apiType);
                    }

                    @Override
                    public void onRequestError(String message, int errorCode, ApiEndpoint apiType) {
                        dataObserver.handleErrorResponse(message, apiType);
                    }
                }, ApiEndpoint.GET_CUSTOMER, false, RequestType.JSON_REQUEST_POST);


    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLoyaltynumber() {
        return loyaltynumber;
    }

    public String getPhone() {
        return phone;
    }

    public int getTotalRewardPoints() {
        return totalRewardPoints;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLoyaltynumber(String loyaltynumber) {
        this.loyaltynumber = loyaltynumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalRewardPoints(int totalRewardPoints) {
        this.totalRewardPoints = totalRewardPoints;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

}
