/*
 * Fetches the current customer's favourite menu items and keeps them in the static arrayFavourite
 * list, where each FavouriteModel is one favourite entry. callGetFavouritesAPI posts the fixed
 * restaurant id, the saved customerId (0 if no user is saved) and the saved location id. On
 * success the response, expected to be a collection of FavouriteModel, is copied into a new
 * ArrayList that replaces the static list before ApiCallback.handleResponse runs. Errors leave the
 * previous list in place.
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
import java.util.Collection;

import org.json.JSONObject;

public class FavouriteModel implements Serializable {
    /**
     * Null until the first successful fetch, so readers must handle null.
     */
    public static ArrayList<FavouriteModel> arrayFavourite;
    /**
     * Per-entry fields filled from the server reply; they default to 0 and "" when absent.
     */
    private int customerid = 0, sortorder = 0, menuitemid = 0;
    private String creationdate = "", menuItemName = "", description = "";

    public FavouriteModel() {
    }

    public static ArrayList<FavouriteModel> getArrayFavourite() {
        return arrayFavourite;
    }

    public static void setArrayFavourite(ArrayList<FavouriteModel> arrayFavourite) {
        FavouriteModel.arrayFavourite = arrayFavourite;
    }

    /**
     * GET FAVOURITES API CALL
     **/
    public void callGetFavouritesAPI(final Context context, final ApiCallback dataObserver) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);

            CustomerDetails details = CustomerDetails.getCurrentLoginUser();
            if (details != null) {
                // With no saved user the request asks for customer 0's favourites.
                jsonObject.put("customerId", details.getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }
            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            ApiClient.getInstance().sendJsonRequest(context, "getMenuItemFavorite_Version1", jsonObject,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                            // Copying into a fresh ArrayList keeps the static list an ArrayList
                            // whatever Collection ApiClient returns, and later changes to that
                            // collection do not show through it.
                            ArrayList<FavouriteModel> list = new ArrayList<>();
                            // The unchecked cast does not verify element types; a wrongly typed
                            // element fails only when read as FavouriteModel, and a null response
                            // throws here.
                            list.addAll((Collection<FavouriteModel>) response);
                            // Replaced before handleResponse so the callback reads the new list.
                            FavouriteModel.setArrayFavourite(list);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(message, apiEndpoint);
                        }
                    }, ApiEndpoint.GET_FAVOURITE, true, RequestType.POST, true);
        } catch (Exception e) {
            // Covers only building the body and sendJsonRequest itself, not exceptions raised
            // inside the listener.
            e.printStackTrace();
        }
    }

    /**
     * ----------------------------GETTER AND SETTER --------------------------------------
     */

    public int getCustomerid() {
        return customerid;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public int getMenuitemid() {
        return menuitemid;
    }

    public void setMenuitemid(int menuitemid) {
        this.menuitemid = menuitemid;
    }

    public int getSortorder() {
        return sortorder;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
