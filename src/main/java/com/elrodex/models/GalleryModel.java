/*
 * Holds one gallery image's id, title, image URL and sub-restaurant id. It also keeps, statically,
 * the list of gallery items last fetched for the current restaurant. getImageList reads the
 * restaurant id from RestaurantModel, posts it as JSON, and on completion replaces the shared list
 * with the result before telling the observer. getListGallery() returns null until the first
 * successful fetch.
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

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryModel  {
    private int galleryId = 0;
    private String title = "";
    private String imageurl = "";
    private int subrestaurantId = 0;

    /**
     * Shared by all instances, and null until setListGallery runs.
     */
    private static ArrayList<GalleryModel> listGallery;

    public static ArrayList<GalleryModel> getListGallery() {
        return listGallery;
    }

    /**
     * Builds a fresh list on each call, so a list handed out earlier is not changed by a later
     * fetch.
     */
    public static void setListGallery(Object response) {
       listGallery = new ArrayList<>();
        // The response must be a Collection, or the cast throws ClassCastException. A null
        // response throws NullPointerException. In both cases listGallery has already been set to
        // an empty list. Element types are not checked here, only when the items are read.
        listGallery.addAll((Collection<? extends GalleryModel>) response);
    }

    public int getGalleryId() {
        return galleryId;
    }

    public void getImageList(Context cntx, final ApiCallback dataObserver) {

        try {
            // A null restaurant model makes getRestaurantId() throw NullPointerException. That
            // exception is not a JSONException, so it passes out of this method to the caller.
            RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();

            JSONObject postParams = new JSONObject();
            postParams.put("restaurantId", String.valueOf(restaurantModel.getRestaurantId()));
            ApiClient.getInstance().sendJsonRequest(cntx, "getGalleryOfRestaurant", postParams,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiType, Object result) {
                            setListGallery(result);
                            dataObserver.handleResponse(apiType);
                        }

                        @Override
                        public void onRequestError(String message, int errorCode, ApiEndpoint apiType) {
                            dataObserver.handleErrorResponse(message, apiType);
                        }
                    }, ApiEndpoint.GALLEY, true, RequestType.POST, true);
        } catch (JSONException e) {
            // Only put() can raise this. The request is then never sent and the observer is never
            // called.
            e.printStackTrace();
        }

    }

    public String getImageurl() {
        return imageurl;
    }

    public int getSubrestaurantId() {
        return subrestaurantId;
    }

    public String getTitle() {
        return title;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setSubrestaurantId(int subrestaurantId) {
        this.subrestaurantId = subrestaurantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
