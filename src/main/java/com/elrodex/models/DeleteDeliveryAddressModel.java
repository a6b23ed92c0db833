/*
 * Deletes a saved delivery address on the server and keeps the server's reply.
 * callDeleteDeliveryAddressApi posts the address id together with the fixed restaurant id. On
 * success the parsed response replaces the private static deleteDeliveryAddressModel, which
 * getDeleteDeliveryAddressDetails returns, and only then is the ApiCallback told. An error leaves
 * the stored reply unchanged and forwards the message.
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

public class DeleteDeliveryAddressModel implements Serializable {
    /**
     * Private, so only the static getter and setter reach it; null until the first successful
     * delete.
     */
    private static DeleteDeliveryAddressModel deleteDeliveryAddressModel;
    private String message = "";

    public static DeleteDeliveryAddressModel getDeleteDeliveryAddressDetails() {
        return deleteDeliveryAddressModel;
    }

    public static void setDeleteDeliveryAddressModel(DeleteDeliveryAddressModel deleteDeliveryAddressModel) {
        DeleteDeliveryAddressModel.deleteDeliveryAddressModel = deleteDeliveryAddressModel;
    }

    /**
     * ----------------------------- API CALL SECTION ------------------------------------------
     */

    public void callDeleteDeliveryAddressApi(final Context context, final ApiCallback dataObserver, int DeliverAddressId) {
        try {

            JSONObject jsonObject = new JSONObject();
            // The id is sent exactly as given, with no check for 0 or negative values.
            jsonObject.put("deliveryaddressId", DeliverAddressId);
            jsonObject.put("restaurantId", 152);

            ApiClient.getInstance().sendJsonRequest(context, "deleteDeliveryAddress", jsonObject,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object response) {
                            // The cast relies on the DELETEDELIVERYADDRESS response being parsed
                            // into this type.
                            DeleteDeliveryAddressModel.setDeleteDeliveryAddressModel((DeleteDeliveryAddressModel) response);
                            dataObserver.handleResponse(apiEndpoint);
                        }

                        @Override
                        public void onRequestError(String message, int status, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(message, apiEndpoint);
                        }
                    }, ApiEndpoint.DELETEDELIVERYADDRESS, true, RequestType.POST, true);
        } catch (Exception e) {
            // Exceptions raised later inside the listener do not reach this block.
            e.printStackTrace();
        }
    }

    /**
     * ------------------------------- GETTER AND SETTER SECTION ------------------------------
     */

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
