/*
 * Removes a menu item from the current customer's favourites and keeps the server's reply in the
 * static deleteFavouriteModel. callDeleteFavAPI sends the fixed restaurant id, the saved user's
 * customerId (0 if none is saved) and the given menu item id. On success the response is cast and
 * stored before the ApiCallback's handleResponse runs, so handlers can read it with
 * getDeleteFavouriteModel. Errors go straight to handleErrorResponse.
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

public class DeleteFavouriteModel implements Serializable {
    /**
     * Public as well as wrapped by the getter and setter, so other code can also assign it
     * directly.
     */
    public static DeleteFavouriteModel deleteFavouriteModel;
    private String message = "";

    public static DeleteFavouriteModel getDeleteFavouriteModel() {
        return deleteFavouriteModel;
    }

    public static void setDeleteFavouriteModel(DeleteFavouriteModel deleteFavouriteModel) {
        DeleteFavouriteModel.deleteFavouriteModel = deleteFavouriteModel;
    }

    /**
     * -------------------------- API CALL ----------------------------------------
     */

    public void callDeleteFavAPI(final Context context, final ApiCallback dataObserver, int menuitemId) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);

            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            // With no saved user the request still goes out, carrying customerId 0.
            if (details != null) {
                jsonObject.put("customerId", details.getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }
            jsonObject.put("menuitemId", menuitemId);

            ApiClient.getInstance().sendJsonRequest(context, "DeleteFavorite", jsonObject,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                            // Stored before handleResponse so the callback sees the new reply; an
                            // error leaves the previous one in place.
                            DeleteFavouriteModel.setDeleteFavouriteModel((DeleteFavouriteModel) response);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(message, apiEndpoint);
                        }
                    }, ApiEndpoint.DELETE_FAVOURITE, true, RequestType.POST, true);
        } catch (Exception e) {
            // Only covers building the body and the sendJsonRequest call itself, not the later
            // listener callbacks.
            e.printStackTrace();
        }
    }

    /**
     * -------------------------- GETTER AND SETTER --------------------------------
     */

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
