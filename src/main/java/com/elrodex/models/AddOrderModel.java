/*
 * Submits an order body built by the caller to the ADD_ORDER endpoint and keeps the reply, which
 * ApiClient delivers as an AddOrderModel, in a static field. The instance fields mirror that
 * reply. They are all strings that default to empty, so an absent value reads as "" rather than
 * null. callAddOrderAPI stores the reply with setAddOrderModel before calling
 * dataObserver.handleResponse, so callers should read getAddOrderModel from that callback onward.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.io.Serializable;

import org.json.JSONObject;

public class AddOrderModel implements Serializable {
    private String orderId = "";
    private String cardCount = "";
    private String orderNo = "";
    private String totalamount = "";
    private String orderdate = "";
    private String paymenturl = "";
    private String message = "";

    /**
     * Holds the last order reply and is shared by every caller; it stays null until the first
     * successful order and is overwritten by each later one.
     */
    public static AddOrderModel addOrderModel;

    public static AddOrderModel getAddOrderModel() {
        return addOrderModel;
    }

    public static void setAddOrderModel(AddOrderModel addOrderModel) {
        AddOrderModel.addOrderModel = addOrderModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCardCount() {
        return cardCount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getPaymenturl() {
        return paymenturl;
    }

    public void setPaymenturl(String paymenturl) {
        this.paymenturl = paymenturl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * jsonObject is forwarded unchanged, so the caller must already include every key the endpoint
     * needs; unlike the other request methods in this package, this one adds no restaurantId or
     * customerId.
     */
    public void callAddOrderAPI(Context context, final ApiCallback dataObserver, JSONObject jsonObject) {
        try {
            ApiClient.getInstance().sendJsonRequest(context,
                    "addOrders", jsonObject, new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObject) {
                            // A reply of any other type throws ClassCastException here, so neither
                            // the stored order nor handleResponse is reached.
                            AddOrderModel addOrderModel = (AddOrderModel) responseObject;
                            setAddOrderModel(addOrderModel);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String msg, int statusCode, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(msg, apiEndpoint);
                        }
                    }, ApiEndpoint.ADD_ORDER, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
