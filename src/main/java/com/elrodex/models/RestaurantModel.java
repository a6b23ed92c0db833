/*
 * Loads the restaurant's profile with a POST request and keeps the parsed result in a public
 * static field that other models read; ReserveTimeTableModel, for one, takes the restaurant id
 * from it to build its own request. The instance fields hold the profile itself: names, links,
 * service-mode flags, and discount and reward values. getRestaurantData must finish successfully
 * before code that reads getRestaurantModel runs, since the field stays null until then.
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

public class RestaurantModel implements Serializable {
    /**
     * Public as well as behind the accessors, so any code may replace it; each successful load
     * swaps in a new instance rather than updating this one.
     */
    public static RestaurantModel restaurantModel;
    private int restaurantId = 0;
    private int ownerId = 0;
    private String restaurantName = "";
    private String logoURL = "";
    private String cultureName = "";
    private String ISDCode = "";
    private String AboutUs = "";
    private String facebookURL = "";
    private String twitterURL = "";
    private boolean isWaiting = false;//true or false according to flag
    private boolean isDelivery = false;//true or false according to flag
    private boolean isTakeaway = false;//true or false according to flag
    private String fbShareContent = "";
    private int rewardValue = 0;
    private int firstOrderDiscount = 0;

    public static RestaurantModel getRestaurantModel() {
        return restaurantModel;
    }

    public static void setRestaurantModel(RestaurantModel restaurantModel) {
        RestaurantModel.restaurantModel = restaurantModel;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public boolean isWaiting() {
        return isWaiting;
    }

    public void setWaiting(boolean waiting) {
        isWaiting = waiting;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public boolean isTakeaway() {
        return isTakeaway;
    }

    public void setTakeaway(boolean takeaway) {
        isTakeaway = takeaway;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public String getISDCode() {
        return ISDCode;
    }

    public void setISDCode(String ISDCode) {
        this.ISDCode = ISDCode;
    }

    public String getAboutUs() {
        return AboutUs;
    }

    public void setAboutUs(String aboutUs) {
        AboutUs = aboutUs;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public void setTwitterURL(String twitterURL) {
        this.twitterURL = twitterURL;
    }

    public String getFbShareContent() {
        return fbShareContent;
    }

    public void setFbShareContent(String fbShareContent) {
        this.fbShareContent = fbShareContent;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    /**
     * Returns the raw int despite the is- prefix, so callers compare it to a number.
     */
    public int isFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public void setFirstOrderDiscount(int firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    /**
     * Never reads this instance's fields; it may be called on any RestaurantModel, and its result
     * lands in the static field.
     */
    public void getRestaurantData(final Context context, final ApiCallback dataObserver, final boolean showLoader) {
        try {
            // The request always asks for this fixed id, not the id in the loaded model; the same
            // number is hard-coded in ResendActivationModel and RewardPointModel.
            int restaurantId = 152;
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("restaurantId", restaurantId);
            // showLoader is passed through as the last argument; the earlier boolean is false
            // here, whereas the sibling request methods pass true in that position.
            ApiClient.getInstance().sendJsonRequest(context, "getRestaurantAllInfo", jsonRequest, new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObj) {
                            // The cast assumes the client already parsed the reply into a
                            // RestaurantModel; any other type throws ClassCastException inside the
                            // callback, where this method's try block no longer applies.
                            setRestaurantModel((RestaurantModel) responseObj);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String error, int code, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(error, apiEndpoint);
                        }
                    }, ApiEndpoint.RESTAURANT, false, RequestType.POST,
                    showLoader);
        } catch (Exception e) {
            // Only request setup failures land here; they are printed and the observer is not
            // notified.
            e.printStackTrace();
        }
    }
}
