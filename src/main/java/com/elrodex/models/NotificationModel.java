/*
 * Fetches one page of notifications for the current customer and holds the result: a badge count,
 * a total count and the entry list. callNotificationAPI sends lastId and pagesize along with a
 * fixed restaurantId and the customer id. On success it stores the parsed NotificationModel in the
 * static notificationModel before calling handleResponse, so the caller reads it back through
 * getNotificationModel. Errors go to handleErrorResponse with the server message.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationModel implements Serializable {
    /**
     * Public and static, so it can be read or replaced directly without the getter; each
     * successful request overwrites it.
     */
    public static NotificationModel notificationModel;
    private int badgecount = 0;
    private int totalCount = 0;
    private ArrayList<NotificatioList> NotificatioList = new ArrayList<NotificatioList>();

    public static NotificationModel getNotificationModel() {
        return notificationModel;
    }

    public static void setNotificationModel(NotificationModel notification) {
        notificationModel = notification;
    }

    /**
     * lastId and pageSize are passed through unchanged and not checked here. Any exception while
     * building or sending the request is printed, and then neither callback method runs.
     */
    public void callNotificationAPI(Context mActivity, final ApiCallback activityCallBack, int lastId, int pageSize) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);

            // A customer who is not logged in is sent as customerId 0.
            if (CustomerDetails.isLoggedIn()) {
                CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
                jsonObject.put("customerId", customerDetails.getCustomerId());

            } else {
                jsonObject.put("customerId", 0);
            }
            jsonObject.put("lastId", lastId);
            jsonObject.put("pagesize", pageSize);

            ApiClient.getInstance().sendJsonRequest(mActivity, "getNotification", jsonObject, new ResponseListener() {

                @Override
                public void onRequestComplete(ApiEndpoint api, Object object) {
                    NotificationModel notification = (NotificationModel) object;
                    setNotificationModel(notification);
                    activityCallBack.handleResponse(api);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint api) {
                    activityCallBack.handleErrorResponse(message, api);
                }
            }, ApiEndpoint.NOTIFICATION, true, RequestType.POST, true);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getBadgecount() {
        return badgecount;
    }

    public void setBadgecount(int badgecount) {
        this.badgecount = badgecount;
    }

    public ArrayList<NotificatioList> getNotificatioList() {
        return NotificatioList;
    }

    public void setNotificatioList(ArrayList<NotificatioList> notificatioList) {
        NotificatioList = notificatioList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
