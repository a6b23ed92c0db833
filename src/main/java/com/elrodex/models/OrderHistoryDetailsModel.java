/*
 * Fetches the details of one past order and keeps the result in a static field that callers read
 * afterwards. callOrderHistoryDetailsApi builds a JSON body and posts it through ApiClient to the
 * ORDERHISTORYDETAILS endpoint. On success it stores the response, cast to this class, and only
 * then calls handleResponse on the ApiCallback; on failure it only forwards the message. Callers
 * should therefore read GetOrderHistoryDetails after handleResponse.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Details of one past order: its items, redeemed offers and status record. The last fetched
 * details are kept in a static field.
 */
public class OrderHistoryDetailsModel {
    /**
     * Null until the first successful call; a failed call leaves the previous value in place.
     */
    private static OrderHistoryDetailsModel orderHistoryDetails;
    private ArrayList<OrderedItem> orderedItems = new ArrayList<>();
    private ArrayList<OrderedOffer> orderedOffers = new ArrayList<>();
    private OrderStatusHistory orderStatusHistory = new OrderStatusHistory();

    public static OrderHistoryDetailsModel GetOrderHistoryDetails() {
        return orderHistoryDetails;
    }

    /**
     * ORDER HISTORY DETAILS API CALL
     **/
    public void callOrderHistoryDetailsApi(final Context context, final ApiCallback dataObserver, int orderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);
            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            // Sends 0 as the customer id when no user is logged in.
            jsonObject.put("customerId", details != null ? details.getCustomerId() : 0);
            jsonObject.put("orderId", orderId);
            ApiClient.getInstance().sendJsonRequest(context, "getOrderHistoryDetails", jsonObject, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                    // The response must already be an OrderHistoryDetailsModel or this cast
                    // throws; it replaces the static value, not the fields of the instance the
                    // call was made on.
                    orderHistoryDetails = (OrderHistoryDetailsModel) response;
                    dataObserver.handleResponse(apiEndpoint);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(message, apiEndpoint);
                }
            }, ApiEndpoint.ORDERHISTORYDETAILS, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<OrderedItem> getOrderedItems() {
        return orderedItems;
    }

    public ArrayList<OrderedOffer> getOrderedOffers() {
        return orderedOffers;
    }

    public OrderStatusHistory getOrderStatusHistory() {
        return orderStatusHistory;
    }
}
