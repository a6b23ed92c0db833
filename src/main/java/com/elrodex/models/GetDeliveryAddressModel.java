/*
 * Holds a list of delivery addresses and a ukdatetime string, plus a static copy of the model last
 * fetched. callGetDeliveryAddressApi builds a JSON body from three values: the logged-in customer
 * id (0 when nobody is logged in), the fixed restaurant id 152, and the stored location id (0 when
 * none is stored). It posts the body and, on completion, stores the result as the shared model
 * before notifying the observer.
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

public class GetDeliveryAddressModel implements Serializable {


    public String getUkdatetime() {
        return ukdatetime;
    }

    public void setUkdatetime(String ukdatetime) {
        this.ukdatetime = ukdatetime;
    }

    public ArrayList<AddressListModel> getAddressLists() {
        return AddressLists;
    }

    public void setAddressLists(ArrayList<AddressListModel> addressLists) {
        AddressLists = addressLists;
    }

    /**
     * Defaults to an empty string and is set only through the setter.
     */
    private String ukdatetime="";
    /**
     * Defaults to an empty list, so getAddressLists() is non-null unless setAddressLists(null) is
     * called. The setter stores the given reference without copying it.
     */
    private ArrayList<AddressListModel> AddressLists=new ArrayList<>();
    /**
     * Null until the first successful call stores a result.
     */
    private static GetDeliveryAddressModel deliveryAddressModel;

    public static GetDeliveryAddressModel getDeliveryAddressModel() {
        return deliveryAddressModel;
    }

    public static void setDeliveryAddressModel(final GetDeliveryAddressModel pDeliveryAddressModel) {
       deliveryAddressModel = pDeliveryAddressModel;
    }

    public void callGetDeliveryAddressApi(Context context, final ApiCallback dataObserver) {

        try {
            JSONObject object = new JSONObject();
            CustomerDetails currentUser = CustomerDetails.getCurrentLoginUser();
            // With no logged-in user, customerId 0 is sent instead of failing.
            if (currentUser != null) {
                object.put("customerId", currentUser.getCustomerId());
            } else {
                object.put("customerId", 0);
            }

            object.put("restaurantId", 152);
            // Reads the saved location id from preferences, falling back to 0 when the key is
            // absent.
            object.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey , 0));

            ApiClient.getInstance().sendJsonRequest(context, "getDeliveryAddress_Version1", object,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiType, Object result) {
                            // The result must be a GetDeliveryAddressModel, or the cast throws
                            // before the observer hears anything.
                            setDeliveryAddressModel((GetDeliveryAddressModel) result);
                            dataObserver.handleResponse(apiType);
                        }

                        @Override
                        public void onRequestError(String message, int errorCode, ApiEndpoint apiType) {
                            dataObserver.handleErrorResponse(message, apiType);
                        }
                    }, ApiEndpoint.GET_DELIVERY_ADDRESS, true, RequestType.POST, true);
        } catch (Exception e) {
            // Any exception while building or sending the request is only printed. The observer
            // gets neither handleResponse nor handleErrorResponse for this call.
            e.printStackTrace();
        }
    }
}
