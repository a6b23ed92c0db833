/*
 * Asks the CALCULATE_DELIVERY_CHARGE endpoint for the distance and delivery charge of an order to
 * a saved address. It keeps the reply, which ApiClient delivers as this class, in a static field.
 * callCalculateDeliveryChargeAPI gathers the fixed restaurantId, the stored location id, the
 * address id, the order total and the customer id. The listener stores the reply before calling
 * dataObserver.handleResponse, so getCalculateDeliveryChargeModel is current from that callback
 * on.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculateDeliveryChargeModel implements Serializable {

    /**
     * Distance is a double and the charge is a float; both default to 0 until a reply fills them.
     */
    private double distance = 0.0;
    private float deliveryCharges = 0.0f;


    public static CalculateDeliveryChargeModel calculateDeliveryChargeModel;

    public static CalculateDeliveryChargeModel getCalculateDeliveryChargeModel() {
        return calculateDeliveryChargeModel;
    }

    public static void setCalculateDeliveryChargeModel(CalculateDeliveryChargeModel calculateDeliveryChargeModel) {
        CalculateDeliveryChargeModel.calculateDeliveryChargeModel = calculateDeliveryChargeModel;
    }

    public CalculateDeliveryChargeModel() {
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public float getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(float deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void callCalculateDeliveryChargeAPI(Context context, final ApiCallback dataObserver, int addressId, float totalAmount) {
        try {

            JSONObject jsonData = new JSONObject();

            jsonData.put("restaurantId", 152);
            // Reads the location id saved in preferences; when none is saved, 0 is sent.
            jsonData.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            jsonData.put("addressId", addressId);
            jsonData.put("totalAmount", totalAmount);
            jsonData.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            ApiClient.getInstance().sendJsonRequest(context,
                    "calculateDeliveryCharges", jsonData, new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObject) {
                            // The reply is stored without a null check, so a null reply clears any
                            // earlier charge before the observer is told.
                            setCalculateDeliveryChargeModel((CalculateDeliveryChargeModel) responseObject);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String msg, int statusCode, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(msg, apiEndpoint);
                        }
                    }, ApiEndpoint.CALCULATE_DELIVERY_CHARGE, true, RequestType.POST, true);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
