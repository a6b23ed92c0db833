/*
 * Fetches the restaurant's offers for the stored location and holds them as an offer list and a
 * menu item list. callOffersApi sends the request. On success it stores the parsed OfferModel in
 * the static offerModel, through setOfferModlDetails and setOfferModelDetails, before calling
 * handleResponse. setOfferModel, getOfferModel and getOfferModelDetails all read or write that
 * same static field, so any of the getters returns the latest result.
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

public class OfferModel implements Serializable {
    private static OfferModel offerModel;

    public static OfferModel getOfferModel() {
        return offerModel;
    }

    public static void setOfferModel(OfferModel offerModelDetail) {
        offerModel = offerModelDetail;
    }

    private ArrayList<OfferModelList> OfferLists=new ArrayList<OfferModelList>();
    private ArrayList<MenuItemListModel> MenuitemList=new ArrayList<MenuItemListModel>();



    public OfferModel(){

    }

    public void callOffersApi(final Context mActivity, final ApiCallback activityCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);
            // The key here is LocationId with a capital L, unlike locationId in the menu requests.
            // 0 is the fallback when no location is stored.
            jsonObject.put("LocationId",PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey,0));
            ApiClient.getInstance().sendJsonRequest(mActivity, "getRestaurantOffers", jsonObject, new ResponseListener() {

                @Override
                public void onRequestComplete(ApiEndpoint api, Object object) {
                    OfferModel offers= (OfferModel) object;
                    setOfferModlDetails(offers);
                    activityCallBack.handleResponse(api);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint api) {
                    activityCallBack.handleErrorResponse(message, api);
                }
            }, ApiEndpoint.OFFERS, true, RequestType.POST, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setOfferModelDetails(OfferModel offerModelDetail) {
        offerModel = offerModelDetail;
    }

    public static OfferModel getOfferModelDetails() {
        return offerModel;
    }

    /**
     * Wraps the static setter in a try block that prints any exception instead of letting it reach
     * the response listener.
     */
    private void setOfferModlDetails(OfferModel offerModelDetail) {
        try{
            setOfferModelDetails(offerModelDetail);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both list getters return the live list, not a copy; the lists start empty rather than null.
     */
    public ArrayList<OfferModelList> getOfferLists() {
        return OfferLists;
    }

    public void setOfferLists(ArrayList<OfferModelList> offerLists) {
        OfferLists = offerLists;
    }

    public ArrayList<MenuItemListModel> getMenuitemList() {
        return MenuitemList;
    }

    public void setMenuitemList(ArrayList<MenuItemListModel> menuitemList) {
        MenuitemList = menuitemList;
    }
}
