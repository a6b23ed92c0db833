/*
 * Requests driving directions from the device's saved position to the selected restaurant location
 * and keeps the returned route list in a static field shared by all instances. The origin comes
 * from saved preferences and the destination from the LocationModel entry whose id matches the
 * saved location id. Each route holds its legs as LegsModel objects.
 */
package com.elrodex.models;

import android.app.Activity;

import com.elrodex.Constants;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class RoutesModel implements Serializable {
    private ArrayList<LegsModel> legs = new ArrayList<>();
    private static ArrayList<RoutesModel> arraySteps = null;

    public static ArrayList<RoutesModel> getArraySteps() {
        return arraySteps;
    }

    public static void setArraySteps(ArrayList<RoutesModel> arraySteps) {
        RoutesModel.arraySteps = arraySteps;
    }

    public void callStepApi(final Activity activity, final ApiCallback dataObserver) {
        // A missing saved coordinate falls back to a single space, which still ends up in the
        // origin text.
        String latitude = PreferenceHelper.getInstance().getString(PreferenceHelper.currentLatKey, " ");

        String longitude = PreferenceHelper.getInstance().getString(PreferenceHelper.currentLongKey, " ");
        String origin = latitude + Constants.COMMA + longitude;
        String restaurantLatLong = "";
        ArrayList<LocationModel> listLocationModel = new ArrayList<>();
        // LocationModel.getLocationModel must return a collection; addAll on null throws
        // NullPointerException, and this method has no try block.
        listLocationModel.addAll((Collection) LocationModel.getLocationModel());
        if (!listLocationModel.isEmpty()) {
            for (LocationModel model : listLocationModel) {
                // If no entry matches, the destination stays empty; if several match, the last one
                // wins.
                if (model.getLocationId() == PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0)) {
                    String lat = String.valueOf(model.getLatitude());
                    String longi = String.valueOf(model.getLongitude());
                    restaurantLatLong = lat + Constants.COMMA + longi;
                }
            }
        }
        // The replace calls bind to the query literal before the concatenation, so only the query
        // part is searched for placeholders; the base can be overridden with the directions.url
        // system property.
        String url = System.getProperty("directions.url", "http://maps.googleapis.com/maps/api/directions/json")
                + "?origin=%d1&destination=%d2&sensor=false&units=metric&mode=driving"
                .replace("%d1", origin).replace("%d2", restaurantLatLong);
        // A static flag shared with other requests; it is set to false here and not reset anywhere
        // in this class.
        Constants.sendAuthHeader = false;
        ApiClient.getInstance().sendJsonRequest(activity, url, null, new ResponseListener() {
            @Override
            public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObj) {
                ArrayList<RoutesModel> tempList = new ArrayList<>();
                tempList.addAll((Collection) responseObj);
                setArraySteps(tempList);
                dataObserver.handleResponse(apiEndpoint);
            }

            @Override
            public void onRequestError(String error, int code, ApiEndpoint apiEndpoint) {
                dataObserver.handleErrorResponse(error, apiEndpoint);
            }

        }, ApiEndpoint.STEP, true, RequestType.GET, true);
    }

    public ArrayList<LegsModel> getLegs() {
        return legs;
    }

    public void setLegs(ArrayList<LegsModel> legs) {
        this.legs = legs;
    }
}
