/*
 * Holds the server's special-offer data for the current order, and a static instance that the API
 * call replaces when it succeeds. callSpecialOfferAPI builds a POST body from a fixed restaurant
 * id, the saved location id, the order amount and the logged-in customer's id, and sends it
 * through ApiClient. On success the parsed response becomes the static instance, and only then is
 * the observer told. Callers should read getSpecialOfferModel after handleResponse; the static
 * field starts null.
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
import java.util.ArrayList;

import org.json.JSONObject;

public class SpecialOfferModel implements Serializable {

    public static SpecialOfferModel getSpecialOfferModel() {
        return specialOfferModel;
    }

    public static void setSpecialOfferModel(SpecialOfferModel specialOfferModelNew) {
        specialOfferModel = specialOfferModelNew;
    }

    /**
     * Shared by every caller. Each successful call replaces the whole object rather than merging
     * into it.
     */
    public static SpecialOfferModel specialOfferModel;
    private int isfirstOrder = 0;

    public SpecialFirstOrder getFirstOrder() {
        return firstOrder;
    }

    public int getIsfirstOrder() {
        return isfirstOrder;
    }

    public ArrayList<SpecialOfferDetail> getSpecialOfferDetail() {
        return specialOfferDetail;
    }

    public void setFirstOrder(SpecialFirstOrder firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setIsfirstOrder(int isfirstOrder) {
        this.isfirstOrder = isfirstOrder;
    }

    public void setSpecialOfferDetail(ArrayList<SpecialOfferDetail> specialOfferDetail) {
        this.specialOfferDetail = specialOfferDetail;
    }

    /**
     * Both start as empty objects, so the getters return non-null until a setter is passed null.
     */
    private SpecialFirstOrder firstOrder = new SpecialFirstOrder();
    private ArrayList<SpecialOfferDetail> specialOfferDetail = new ArrayList<>();

    public void callSpecialOfferAPI(Context context, ApiCallback dataObserver, float amount) {
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("restaurantId", 152);
            parameters.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            parameters.put("amount", amount);
            // Needs a logged-in customer. Any exception here, including a missing user, is caught
            // below: no request is sent and the observer gets request_problem.
            parameters.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            ApiClient.getInstance().sendJsonRequest(context, "checkSpecialOfferNewVersion", parameters, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint endpoint, Object response) {
                    // The cast relies on ApiClient having parsed the SPECIAL_OFFERS body into a
                    // SpecialOfferModel. This runs after the try block has exited, so its catch
                    // does not cover it.
                    setSpecialOfferModel((SpecialOfferModel)response);
                    dataObserver.handleResponse(endpoint);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint endpoint) {
                    dataObserver.handleErrorResponse(message, endpoint);
                }
            }, ApiEndpoint.SPECIAL_OFFERS, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
            // The observer always hears back here, with a localized generic message, instead of
            // the request's own error text.
            dataObserver.handleErrorResponse(AppHelper.getLocalizedString(context, R.string.request_problem), ApiEndpoint.SPECIAL_OFFERS);
        }
    }

}
