/*
 * Sends a new delivery address for the current customer to the ADDADDRESS endpoint and keeps the
 * server's reply, which ApiClient delivers as an AddAddressModel, in a static slot.
 * callAddAddressApi copies the five text fields of the given AddressListModel into a nested
 * DeliveryAddressInfo object. The listener then stores the result with setAddAddressModel before
 * calling dataObserver.handleResponse, so code that reads getAddAddressModel should wait for that
 * callback. The instance fields hold the reply's id and coordinates and default to 0.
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

public class AddAddressModel implements Serializable {

    private int deliveryaddressId = 0;
    private float latitude = 0.0f;
    private float longitude = 0.0f;

    /**
     * Replaced on each successful add, and null until the first reply arrives.
     */
    private static AddAddressModel addAddressModel;

    public static AddAddressModel getAddAddressModel() {
        return addAddressModel;
    }

    public static void setAddAddressModel(AddAddressModel addAddressModel) {
        AddAddressModel.addAddressModel = addAddressModel;
    }


    public int getDeliveryaddressId() {
        return deliveryaddressId;
    }

    public void setDeliveryaddressId(int deliveryaddressId) {
        this.deliveryaddressId = deliveryaddressId;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void callAddAddressApi(Context context, final ApiCallback dataObserver,AddressListModel addressListModel) {
        try {
            JSONObject jsonData = new JSONObject();

            JSONObject deliveryAddress = new JSONObject();

            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            // With no logged-in user the request is still sent, with customerId "0" as a string,
            // the same string form used for a real id.
            if (customerDetails != null) {
                deliveryAddress.put("customerId", String.valueOf(customerDetails.getCustomerId()));
            } else {
                deliveryAddress.put("customerId", String.valueOf(0));
            }
            deliveryAddress.put("address1", addressListModel.getAddress1());
            deliveryAddress.put("address2", addressListModel.getAddress2());
            deliveryAddress.put("landmark", addressListModel.getLandmark());
            deliveryAddress.put("city", addressListModel.getCity());
            deliveryAddress.put("zipcode", addressListModel.getZipcode());

            // The address fields sit in a nested object under DeliveryAddressInfo, while
            // restaurantId stays at the top level of the body.
            jsonData.put("DeliveryAddressInfo", deliveryAddress);
            jsonData.put("restaurantId", String.valueOf(152));

            ApiClient.getInstance().sendJsonRequest(context, "addDeliveryAddresss", jsonData, new ResponseListener() {
                @Override
                public void onRequestComplete(final ApiEndpoint TAG, Object responseObject) {

                    // The cast assumes ApiClient maps this endpoint's reply to an AddAddressModel;
                    // any other type throws ClassCastException here, and then handleResponse is
                    // not called.
                    AddAddressModel addAddressModel = (AddAddressModel) responseObject;
                    setAddAddressModel(addAddressModel);
                    dataObserver.handleResponse(TAG);
                }

                @Override
                public void onRequestError(String msg, int statusCode, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(msg, apiEndpoint);
                }
            }, ApiEndpoint.ADDADDRESS, true, RequestType.POST, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
