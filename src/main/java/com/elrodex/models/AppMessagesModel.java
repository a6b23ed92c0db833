/*
 * Fetches key/message text pairs from the APP_MESSAGES endpoint and merges them into
 * BaseApplication.stringCache, which is also persisted through PreferenceHelper. The listener
 * copies the returned collection into a list and hands it to setAppMessagesModels. That method
 * writes each pair into the cache, saves the whole cache, then rebuilds the cache by parsing the
 * saved JSON back into a HashMap. Only after that does dataObserver.handleResponse run.
 */
package com.elrodex.models;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.elrodex.BaseApplication;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class AppMessagesModel implements Serializable {

    private int id = 0;
    private String keyValue = "";
    private String msgValue = "";

    /**
     * Only the constructor assigns this field, to a fresh empty list. The setter below does not
     * store its argument here, so the getter returns that empty list, or null if no instance has
     * been constructed.
     */
    private static ArrayList<AppMessagesModel> appMessagesModels;

    public static ArrayList<AppMessagesModel> getAppMessagesModels() {
        return appMessagesModels;
    }

    public static void setAppMessagesModels(ArrayList<AppMessagesModel> appMessagesModels) {
        try {
            // An empty or null list skips the merge and the save, but the cache is still reloaded
            // from preferences below.
            if (appMessagesModels!=null&& appMessagesModels.size()>0) {
                for (int i = 0; i < appMessagesModels.size(); i++) {
                    // A repeated keyValue overwrites the earlier message, so the last pair in the
                    // list wins.
                    BaseApplication.stringCache.put(appMessagesModels.get(i).getKeyValue(),appMessagesModels.get(i).getMsgValue());
                }

                PreferenceHelper.getInstance().putJsonMap(PreferenceHelper.appMessagesKey, BaseApplication.stringCache);
            }

            String appMessageStringData = PreferenceHelper.getInstance().getString(PreferenceHelper.appMessagesKey, "{}");

            // When nothing has been saved yet, the default "{}" parses to an empty map, which
            // replaces the in-memory cache. Any exception during this round trip is only printed.
            BaseApplication.stringCache = ApiClient.gson.fromJson(appMessageStringData,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getMsgValue() {
        return msgValue;
    }

    public void setMsgValue(String msgValue) {
        this.msgValue = msgValue;
    }

    public AppMessagesModel() {
        // Constructing any instance resets the shared list to empty.
        appMessagesModels = new ArrayList<>();
    }


    public void getAppMessagesAPI(Context context, final ApiCallback dataObserver, boolean showProgress) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", String.valueOf(152));

            ApiClient.getInstance().sendJsonRequest(context, "getAppMessages", jsonObject, new ResponseListener() {

                @Override
                public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObject) {
                    ArrayList<AppMessagesModel> messages = new ArrayList<>();
                    messages.addAll((Collection<? extends AppMessagesModel>) responseObject);
                    setAppMessagesModels(messages);
                    dataObserver.handleResponse(apiEndpoint);
                }

                @Override
                public void onRequestError(String message, int statusCode, ApiEndpoint endpoint) {
                    dataObserver.handleErrorResponse(message, endpoint);
                }
            }, ApiEndpoint.APP_MESSAGES, true, RequestType.POST, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
