/*
 * Holds one menu item's fields and fetches menu data over the API. callMenuAPI and
 * callMenuDetailAPI build a JSON body from shared app state: the selected category ids, the stored
 * location id and the logged-in customer. They send it through ApiClient. On success the parsed
 * result goes into a static field (arrayMenu for the list, menuModel for one item) before the
 * caller's ApiCallback.handleResponse runs, so the caller reads it back through getArrayMenu or
 * getMenuModel inside or after that callback. Errors pass the server message straight to
 * handleErrorResponse.
 */
package com.elrodex.models;

import android.content.Context;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model POJO Class For MenuModel
 */
public class MenuModel implements Serializable {
    /**
     * Fields not set through a setter keep these defaults of 0, empty string or false.
     */
    private int menuitemId = 0;
    private int catId = 0;
    private String menuItemName = "";
    private String description = "";
    private String imgurl = "";
    private String thumbimgurl = "";
    private String totallikes = "";
    private int rewardpoints = 0;
    private int rank = 0;
    private String healthBenefitsDesc = "";
    private boolean instock = false;
    private int associateMenuitemId = 0;
    private String parentCategoryName = "";
    private boolean isFavoriteMenu = false;
    private String buttontext = "";
    /**
     * PriceList has no initializer and stays null until setPriceList is called, unlike
     * MenuStausList, which starts as an empty list. Code reading getPriceList must allow for null.
     */
    private ArrayList<MenuPriceListModel> PriceList;
    private ArrayList<MenuStatusModel> MenuStausList = new ArrayList<MenuStatusModel>();
    private boolean isSelected = false;
    private String buttonlabel="";
    /**
     * Static, so one value is shared by every instance and replaced by each successful request.
     * Static fields are not written when an instance is serialized.
     */
    private static MenuModel menuModel;
    private static ArrayList<MenuModel> arrayMenu;


    /**
     * Returns the list stored by the latest successful callMenuAPI, or null before any has
     * completed.
     */
    public static ArrayList<MenuModel> getArrayMenu() {
        return arrayMenu;
    }

    public static void setArrayMenu(ArrayList<MenuModel> arrayMenuModel) {
        arrayMenu = arrayMenuModel;
    }

    /**
     * Requests all menu items for the current category selection, location and customer. The
     * result is not returned; it is stored with setArrayMenu, and the caller is told through
     * activityCallBack. Any exception while building or sending the request is printed and
     * swallowed, and then neither callback method runs.
     */
    public void callMenuAPI(final Context mActivity, final ApiCallback activityCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);
            // Selected category ids joined with the list separator
            String catid = "";
            // Builds the string without a leading separator. For ids 3 then 7 the value is first
            // "3", then "3" + Constants.COMMA + "7". A null or empty selection sends an empty
            // string for categories.
            if (Constants.selectedIds != null && !Constants.selectedIds.isEmpty()) {
                for (Integer category : Constants.selectedIds) {
                    if (catid.isEmpty()) {
                        catid = String.valueOf(category);
                    } else {
                        catid = catid + Constants.COMMA + category;
                    }
                }
            }
            jsonObject.put("categories", catid);
            // The location id is read from stored preferences, with 0 passed as the fallback when
            // none is stored.
            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));

            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            // With no logged-in user the request still goes out, with customerId 0.
            if (customerDetails != null) {
                jsonObject.put("customerId", customerDetails.getCustomerId());

            } else {
                jsonObject.put("customerId", 0);
            }

            ApiClient.getInstance().sendJsonRequest(mActivity, "getAllMenuItems_Version2", jsonObject, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint api, Object object) {
                    // This local list shadows the static field of the same name; the static
                    // changes only through setArrayMenu. The response must be a Collection.
                    // Because of the raw cast its element types are not checked here, so a wrong
                    // element type surfaces only when an element is read later.
                    ArrayList<MenuModel> arrayMenu = new ArrayList<MenuModel>();
                    arrayMenu.addAll((Collection) object);
                    setArrayMenu(arrayMenu);
                    // The list is stored before handleResponse, so the caller can already read
                    // getArrayMenu inside the callback.
                    activityCallBack.handleResponse(api);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint api) {
                    activityCallBack.handleErrorResponse(message, api);
                }
            }, ApiEndpoint.GETALLMENU, true, RequestType.POST, true);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the details of one item by its menuitemId and stores the parsed MenuModel with
     * setMenuModel before calling handleResponse. Only JSONException is caught here, so other
     * runtime exceptions thrown while building or sending the request reach the caller.
     */
    public void callMenuDetailAPI(final Context mActivity, final ApiCallback activityCallBack, int itemId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 152);
            jsonObject.put("menuitemId", itemId);

            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails != null) {
                jsonObject.put("customerId", customerDetails.getCustomerId());

            } else {
                jsonObject.put("customerId", 0);
            }

            jsonObject.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            ApiClient.getInstance().sendJsonRequest(mActivity, "getMenuItemDetails_Version2", jsonObject, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint api, Object object) {
                    // The response object must be a MenuModel; any other type throws
                    // ClassCastException inside this listener.
                    MenuModel menuModelDetail = (MenuModel) object;
                    setMenuModel(menuModelDetail);
                    activityCallBack.handleResponse(api);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint api) {
                    activityCallBack.handleErrorResponse(message, api);
                }
            }, ApiEndpoint.GETMENUDETAIL, true, RequestType.POST, true);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the item stored by the latest successful callMenuDetailAPI, or null before any has
     * completed.
     */
    public static MenuModel getMenuModel() {
        return menuModel;
    }

    public static void setMenuModel(MenuModel menuModels) {
        menuModel = menuModels;
    }

    public int getAssociateMenuitemId() {
        return associateMenuitemId;
    }

    public String getButtonlabel() {
        return buttonlabel;
    }

    public String getButtontext() {
        return buttontext;
    }

    public int getCatId() {
        return catId;
    }

    public String getDescription() {
        return description;
    }

    public String getHealthBenefitsDesc() {
        return healthBenefitsDesc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    /**
     * The list getters return the stored list itself, not a copy, so changes made by callers
     * affect this item.
     */
    public ArrayList<MenuStatusModel> getMenuStausList() {
        return MenuStausList;
    }

    public int getMenuitemId() {
        return menuitemId;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public ArrayList<MenuPriceListModel> getPriceList() {
        return PriceList;
    }

    public int getRank() {
        return rank;
    }

    public int getRewardpoints() {
        return rewardpoints;
    }

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public String getTotallikes() {
        return totallikes;
    }

    public boolean isFavoriteMenu() {
        return isFavoriteMenu;
    }

    public boolean isInstock() {
        return instock;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAssociateMenuitemId(int associateMenuitemId) {
        this.associateMenuitemId = associateMenuitemId;
    }

    public void setButtonlabel(String buttonlabel) {
        this.buttonlabel = buttonlabel;
    }

    public void setButtontext(String buttontext) {
        this.buttontext = buttontext;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavoriteMenu(boolean isFavoriteMenu) {
        this.isFavoriteMenu = isFavoriteMenu;
    }

    public void setHealthBenefitsDesc(String healthBenefitsDesc) {
        this.healthBenefitsDesc = healthBenefitsDesc;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setInstock(boolean instock) {
        this.instock = instock;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public void setMenuStausList(ArrayList<MenuStatusModel> menuStausList) {
        MenuStausList = menuStausList;
    }

    public void setMenuitemId(int menuitemId) {
        this.menuitemId = menuitemId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public void setPriceList(ArrayList<MenuPriceListModel> priceList) {
        PriceList = priceList;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRewardpoints(int rewardpoints) {
        this.rewardpoints = rewardpoints;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }

    public void setTotallikes(String totallikes) {
        this.totallikes = totallikes;
    }

}
