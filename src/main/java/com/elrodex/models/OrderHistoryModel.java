/*
 * One past order of the logged-in customer, plus the call that loads them all. callOrderHistoryApi
 * posts the fixed restaurant id and the current customer id to the ORDERHISTORY endpoint. On
 * success it copies the returned collection into a new list, stores that list in the static field
 * and then calls handleResponse, so getOrderHistoryDetails returns the new list once that callback
 * has run. Errors go to handleErrorResponse and leave the stored list unchanged.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

/**
 * One past order of the logged-in customer; the list from the last fetch is kept in a static
 * field, and stays null until the first successful fetch.
 */
public class OrderHistoryModel {
    private static ArrayList<OrderHistoryModel> orderHistoryDetails;
    private int orderId = 0;
    /**
     * The total amount is kept as text and starts as "0", not as an empty string.
     */
    private String orderNo = "", orderstatus = "", ordertype = "", totalamount = "0", contactDatetime = "";
    private float deliveryCharges = 0, cardCharge = 0;

    public static ArrayList<OrderHistoryModel> getOrderHistoryDetails() {
        return orderHistoryDetails;
    }

    /**
     * ORDER HISTORY API CALL
     **/
    public void callOrderHistoryApi(final Context context, final ApiCallback dataObserver) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);
            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            // Falls back to customer id 0 when nobody is logged in.
            jsonObject.put("customerId", details != null ? details.getCustomerId() : 0);
            ApiClient.getInstance().sendJsonRequest(context, "getOrderHistory", jsonObject, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                    ArrayList<OrderHistoryModel> list = new ArrayList<>();
                    // The unchecked cast assumes the response is a collection of
                    // OrderHistoryModel; because generics are erased, a wrong element type is not
                    // caught here but only where an element is later read as OrderHistoryModel.
                    // The copy makes the stored list a separate ArrayList from the response
                    // object.
                    list.addAll((Collection<OrderHistoryModel>) response);
                    orderHistoryDetails = list;
                    dataObserver.handleResponse(apiEndpoint);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(message, apiEndpoint);
                }
            }, ApiEndpoint.ORDERHISTORY, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getContactDatetime() {
        return contactDatetime;
    }

    public float getDeliveryCharges() {
        return deliveryCharges;
    }

    public float getCardCharge() {
        return cardCharge;
    }
}
