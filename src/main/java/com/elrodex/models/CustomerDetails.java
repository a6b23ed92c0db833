/*
 * Represents a customer, and keeps the logged-in customer in preferences as a serialized string
 * under currentUserKey. saveLoginUserCredentials writes that string, getCurrentLoginUser reads it
 * back, isLoggedIn checks only that it is non-empty, and logoutUser blanks it. registerUser and
 * loginUser post form parameters taken from this instance's fields plus stored device and location
 * data. On success each one replaces the saved user with the CustomerDetails that ApiClient
 * returns, then notifies the ApiCallback. The other models in the package read customerId from
 * this saved user and send 0 when none is stored.
 */
package com.elrodex.models;

import android.content.Context;
import android.os.Build;

import com.elrodex.Constants;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.AppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CustomerDetails implements Serializable {
    private int customerId = 0;
    private String firstname = "";
    private String phone = "";
    private String mobile = "";
    private String password = "";
    private String emailId = "";
    private boolean isNewCustomer = false;
    private boolean isVerified = false;
    private int totalRewardPoints = 0;
    /**
     * Kept as an int here, while CheckVersionModel holds its badge count as a String.
     */
    private int badgCount = 0;
    private String loyaltynumber = "";

    public static CustomerDetails getCurrentLoginUser() {
        // Callers across the package treat a null result as "no user" and send customerId 0; the
        // cast fails if the deserialized object is of another type.
        CustomerDetails obj = (CustomerDetails) AppHelper.deserialize(PreferenceHelper.getInstance().getString(PreferenceHelper.currentUserKey, ""));
        return obj;
    }

    public static void logoutUser() {
        // Blanking the key, rather than removing it, is enough for isLoggedIn to report false.
        PreferenceHelper.getInstance().putString(PreferenceHelper.currentUserKey, "");
    }

    public static boolean isLoggedIn() {
        // Checks only that a non-empty string is stored under the key; it does not deserialize it.
        return !PreferenceHelper.getInstance().getString(PreferenceHelper.currentUserKey, "").isEmpty();
    }

    public static void saveLoginUserCredentials(CustomerDetails customerDetails) {
        // Overwrites any previously saved user with the serialized form of the given object.
        PreferenceHelper.getInstance().putString(PreferenceHelper.currentUserKey, AppHelper.serialize(customerDetails));
    }

    /**
     * Sends this instance's name, email, phone, password and loyalty number, but takes customerId
     * from the saved user. A call made while logged in carries the existing id, and a call with no
     * saved user sends 0.
     */
    public void registerUser(final Context context, final ApiCallback dataObserver) {
        Map<String, String> registerUserPostParam = new HashMap<>();

        CustomerDetails details = getCurrentLoginUser();
        if (details != null) {
            registerUserPostParam.put("customerId", String.valueOf(details.getCustomerId()));
        } else {
            registerUserPostParam.put("customerId", String.valueOf(0));
        }
        registerUserPostParam.put("firstName", firstname);
        registerUserPostParam.put("emailId", emailId);
        registerUserPostParam.put("phone", phone);
        registerUserPostParam.put("restaurantId", String.valueOf(152));
        registerUserPostParam.put("pass", password);
        // Falls back to an empty string here, while CheckVersionModel and DeviceTokenModel fall
        // back to a string resource.
        registerUserPostParam.put("deviceToken", PreferenceHelper.getInstance().getString("deviceToken", ""));
        registerUserPostParam.put("appVersion", AppHelper.getInstance().getAppVersionName());
        // Uses the raw Build values, where the JSON-based calls use AppHelper.describeDevice.
        registerUserPostParam.put("deviceName", Build.DEVICE);
        registerUserPostParam.put("deviceModel", Build.MODEL);
        registerUserPostParam.put("deviceType", Constants.DEVICE_TYPE);
        registerUserPostParam.put("loyaltynumber", loyaltynumber);
        registerUserPostParam.put("locationId", String.valueOf(PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0)));

        // the password is left out of the logged parameters
        Map<String, String> loggedParam = new HashMap<>(registerUserPostParam);
        loggedParam.remove("pass");
        AppLogger.log("userregistrationPostParam ", loggedParam.toString());

        // Unlike the JSON calls elsewhere in the package, this sends a form Map through
        // sendFormRequest.
        ApiClient.getInstance().sendFormRequest(context, "addUpdateCustomer", registerUserPostParam,
                new ResponseListener() {
                    @Override
                    public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                        // The saved user becomes the server's object, not this instance, so fields
                        // typed into this instance persist only if the response carries them.
                        CustomerDetails.saveLoginUserCredentials((CustomerDetails) response);
                        dataObserver.handleResponse(apiEndpoint);
                    }

                    @Override
                    public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                        dataObserver.handleErrorResponse(message, apiEndpoint);
                    }
                }, ApiEndpoint.REGISTER, true, RequestType.JSON_REQUEST_POST);
    }

    /**
     * Sends phone as the username and sends no customerId, so a saved user does not affect this
     * request.
     */
    public void loginUser(final Context context, final ApiCallback dataObserver) {
        Map<String, String> loginVerificationPostParam = new HashMap<>();
        loginVerificationPostParam.put("restaurantId", String.valueOf(152));
        loginVerificationPostParam.put("username", phone);
        loginVerificationPostParam.put("password", password);
        loginVerificationPostParam.put("deviceToken", PreferenceHelper.getInstance().getString("deviceToken", ""));
        loginVerificationPostParam.put("appType", Constants.DEVICE_TYPE);
        loginVerificationPostParam.put("appVersion", AppHelper.getInstance().getAppVersionName());
        loginVerificationPostParam.put("deviceName", Build.DEVICE);
        loginVerificationPostParam.put("deviceModel", Build.MODEL);
        loginVerificationPostParam.put("deviceType", Constants.DEVICE_TYPE);
        loginVerificationPostParam.put("locationId", String.valueOf(PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0)));

        // the password is left out of the logged parameters
        Map<String, String> loggedParam = new HashMap<>(loginVerificationPostParam);
        // The key removed here, "password", must match the key used in the map above; registerUser
        // uses "pass" instead.
        loggedParam.remove("password");
        AppLogger.log("loginVerificationPostParam ", loggedParam.toString());

        ApiClient.getInstance().sendFormRequest(context, "LoginVerification", loginVerificationPostParam,
                new ResponseListener() {
                    @Override
                    public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                        // A successful login replaces any previously saved user.
                        CustomerDetails.saveLoginUserCredentials((CustomerDetails) response);
                        dataObserver.handleResponse(apiEndpoint);
                    }

                    @Override
                    public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                        dataObserver.handleErrorResponse(message, apiEndpoint);
                    }
                }, ApiEndpoint.CUSTOMER_LOGIN, true, RequestType.JSON_REQUEST_POST);
    }

    public int getBadgCount() {
        return badgCount;
    }

    public void setBadgCount(int badgCount) {
        this.badgCount = badgCount;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public boolean isNewCustomer() {
        return isNewCustomer;
    }

    public void setNewCustomer(boolean isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public int getTotalRewardPoints() {
        return totalRewardPoints;
    }

    public void setTotalRewardPoints(int totalRewardPoints) {
        this.totalRewardPoints = totalRewardPoints;
    }

    public String getLoyaltynumber() {
        return loyaltynumber;
    }

    public void setLoyaltynumber(String loyaltynumber) {
        this.loyaltynumber = loyaltynumber;
    }
}
