/*
 * Sends a logout request carrying the device token, the logged-in customer id and the restaurant
 * id. On completion it stores the returned LogOutModel in a static field and then notifies the
 * observer. Unlike the other models here, an exception while building or sending is also reported
 * to the observer, using the localized request_problem message.
 */
package com.elrodex.models;

import android.content.Context;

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

public class LogOutModel implements Serializable {

    /**
     * Public and static, shared by all instances, and null until a logout reply is stored.
     */
    public static LogOutModel logOutModel;
    /**
     * Defaults to an empty string and changes only through setMessage.
     */
    private String Message = "";

    public static LogOutModel getLogoutDetails() {
        return logOutModel;
    }

    public static void setLogOutDetails(final LogOutModel pLogoutDetails) {
        logOutModel = pLogoutDetails;
    }
    public void CallLogOutApi(final Context context, final ApiCallback dataObserver) {
        try {
            // Both the restaurant model and the logged-in user must be present; either being null
            // throws, and the catch below gives the observer request_problem.
            RestaurantModel restaurentDetails = RestaurantModel.getRestaurantModel();
            CustomerDetails currentLoginUser = CustomerDetails.getCurrentLoginUser();
            JSONObject object = new JSONObject();
            // Uses the stored device token, or the str_default_string resource when no token has
            // been saved.
            object.put("deviceToken", PreferenceHelper.getInstance().getString("deviceToken", context.getString(R.string.str_default_string)));
            // Both ids are sent as strings, not as JSON numbers.
            object.put("customerId", String.valueOf(currentLoginUser.getCustomerId()));
            object.put("restaurantId", String.valueOf(restaurentDetails.getRestaurantId()));
            ApiClient.getInstance().sendJsonRequest(context, "logout", object,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiType, Object result) {
                            // The client must return a LogOutModel, or the cast throws before the
                            // observer is notified.
                            setLogOutDetails((LogOutModel) result);
                            dataObserver.handleResponse(apiType);
                        }

                        @Override
                        public void onRequestError(String message, int errorCode, ApiEndpoint apiType) {
                            dataObserver.handleErrorResponse(message, apiType);
                        }
                    }, ApiEndpoint.LOGOUT
                    , true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
            // Tagged ApiEndpoint.LOGOUT so the observer handles this local failure the same way as
            // an error reported by the client.
            dataObserver.handleErrorResponse(AppHelper.getLocalizedString(context, R.string.request_problem), ApiEndpoint.LOGOUT);
        }
    }

    public String getMessage() {
        return Message;
    }
    public void setMessage(String message) {
        Message = message;
    }

}
