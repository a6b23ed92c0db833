/*
 * Loads the menu category list for the stored location from the CATEGORY endpoint and keeps it in
 * a static list shared by all callers. Each CategoryModel is one category, and subCategory can
 * hold further CategoryModel entries, so the data can form a tree. callCategoryAPI posts the fixed
 * restaurantId and the saved location id. The listener copies the returned collection into a new
 * list, stores it with setArrayCategory, then calls dataObserver.handleResponse, so
 * getArrayCategory reflects the reply from that callback on.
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

public class CategoryModel implements Serializable {

    private int catId = 0;
    private String catName = "";
    /**
     * parenId, hasitems and showasblock are plain ints with no range checks here, and all default
     * to 0.
     */
    private int parenId = 0;
    private String description = "";
    private int hasitems = 0;
    private int showasblock = 0;
    private String thumbimgurl = "";
    /**
     * Defaults to false and is not sent in the request built by callCategoryAPI.
     */
    private boolean isSelected = false;

    /**
     * Null until the first successful reply; each later reply replaces it.
     */
    private static ArrayList<CategoryModel> arrayCategory;
    /**
     * Per-instance child list with no default, so it is null unless the reply or a caller sets it.
     */
    private ArrayList<CategoryModel> subCategory;

    public static ArrayList<CategoryModel> getArrayCategory() {
        return arrayCategory;
    }

    public static void setArrayCategory(ArrayList<CategoryModel> arrayCategory) {
        CategoryModel.arrayCategory = arrayCategory;
    }


    public CategoryModel() {

    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getParenId() {
        return parenId;
    }

    public void setParenId(int parenId) {
        this.parenId = parenId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHasitems() {
        return hasitems;
    }

    public void setHasitems(int hasitems) {
        this.hasitems = hasitems;
    }

    public int getShowasblock() {
        return showasblock;
    }

    public void setShowasblock(int showasblock) {
        this.showasblock = showasblock;
    }

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<CategoryModel> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<CategoryModel> subCategory) {
        this.subCategory = subCategory;
    }

    public void callCategoryAPI(Context context, final ApiCallback dataObserver) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("restaurantId", 152);
            // When no location id is saved, 0 is sent.
            jsonData.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            ApiClient.getInstance().sendJsonRequest(context,
                    "getMenuCategory_Version1", jsonData, new ResponseListener() {

                        @Override
                        public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObject) {
                            ArrayList<CategoryModel> categoryModels = new ArrayList<>();
                            // The cast is unchecked: only the Collection type is tested here, and
                            // elements are copied without checking that they are CategoryModel.
                            // The copy is shallow, so the stored list is new but its entries are
                            // the same objects ApiClient returned.
                            categoryModels.addAll((Collection<? extends CategoryModel>) responseObject);
                            setArrayCategory(categoryModels);

                            dataObserver.handleResponse(apiEndpoint);

                        }

                        @Override
                        public void onRequestError(String msg, int statusCode, ApiEndpoint apiEndpoint) {
                            dataObserver.handleErrorResponse(msg, apiEndpoint);
                        }
                    }, ApiEndpoint.CATEGORY, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
