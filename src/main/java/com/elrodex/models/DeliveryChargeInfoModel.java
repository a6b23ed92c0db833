/*
 * Fetches the delivery-charge settings for the saved location and keeps them in the static
 * deliveryChargeInfoModel. callDeliveryChargeInfoAPI posts the fixed restaurant id and the saved
 * location id (0 if none). On success ApiClient's parsed response is cast, stored, and then
 * reported through ApiCallback.handleResponse. Each instance carries a type, a maxkm value and a
 * list of DeliveryChargeModel entries.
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
import java.util.ArrayList;

import org.json.JSONObject;

public class DeliveryChargeInfoModel implements Serializable {
    /**
     * Null until the first successful fetch; each success replaces it.
     */
    public static DeliveryChargeInfoModel deliveryChargeInfoModel;
    private int type = 0;
    private double maxkm = 0;
    /**
     * Starts as an empty list, so getDeliveryCharges returns a non-null list unless the setter is
     * given null.
     */
    private ArrayList<DeliveryChargeModel> DeliveryCharges = new ArrayList<>();

    public static DeliveryChargeInfoModel getDeliveryChargeInfoModel() {
        return deliveryChargeInfoModel;
    }

    public static void setDeliveryChargeInfoModel(DeliveryChargeInfoModel deliveryChargeInfoModel) {
        DeliveryChargeInfoModel.deliveryChargeInfoModel = deliveryChargeInfoModel;
    }

    /**
     * ---------------------------- API CALL ---------------------------------
     */
    public void callDeliveryChargeInfoAPI(final Context context, final ApiCallback dataObserver) {
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("restaurantId", 152);
            // A missing saved location sends 0, so the reply then reflects location 0.
            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            ApiClient.getInstance().sendJsonRequest(context, "getDeliveryChargesInfo", jsonObject,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                            // The cast relies on the GET_DELIVERYCHARGEINFO response being parsed
                            // into this type.
                            DeliveryChargeInfoModel.setDeliveryChargeInfoModel((DeliveryChargeInfoModel) response);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(message, apiEndpoint);
                        }
                    }, ApiEndpoint.GET_DELIVERYCHARGEINFO, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -----------------------------GETTER AND SETTER ----------------------------
     */

    public ArrayList<DeliveryChargeModel> getDeliveryCharges() {
        return DeliveryCharges;
    }

    public void setDeliveryCharges(ArrayList<DeliveryChargeModel> deliveryCharges) {
        // Stores the given list itself rather than a copy, so later changes by the caller show
        // through getDeliveryCharges.
        DeliveryCharges = deliveryCharges;
    }

    public double getMaxkm() {
        return maxkm;
    }

    public void setMaxkm(double maxkm) {
        this.maxkm = maxkm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
