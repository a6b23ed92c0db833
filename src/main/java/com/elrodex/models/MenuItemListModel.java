/*
 * A serializable data holder for one menu item: id, name, full and thumbnail image URLs,
 * description, like count, a multiple-price flag, a selection flag, and lists of status and price
 * entries. It makes no requests. It only has getters and setters, and the list accessors hand out
 * and accept the list objects themselves rather than copies.
 */
package com.elrodex.models;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItemListModel implements Serializable {

    private int menuitemId=0;
    private String menuItemName="";
    private String imgurl="";
    private String thumbimgurl="";
    private String description="";
    private int totallikes=0;
    /**
     * Defaults to true, unlike isSelected, so a new item counts as having multiple prices until
     * set otherwise.
     */
    private boolean isMultiplePrice = true;
    private boolean isSelected = false;

    /**
     * Both lists default to empty, so their getters are non-null unless a setter is given null.
     * Serializing a populated item also requires MenuStatusModel and MenuPriceListModel to be
     * serializable, or Java throws NotSerializableException.
     */
    private ArrayList<MenuStatusModel> MenuStatusList=new ArrayList<MenuStatusModel>();
    private ArrayList<MenuPriceListModel> PriceList=new ArrayList<MenuPriceListModel>();

    public String getDescription() {
        return description;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public ArrayList<MenuStatusModel> getMenuStatusList() {
        return MenuStatusList;
    }

    public int getMenuitemId() {
        return menuitemId;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this item's prices.
     */
    public ArrayList<MenuPriceListModel> getPriceList() {
        return PriceList;
    }

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public int getTotallikes() {
        return totallikes;
    }

    public boolean isMultiplePrice() {
        return isMultiplePrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public void setMenuStatusList(ArrayList<MenuStatusModel> menuStatusList) {
        MenuStatusList = menuStatusList;
    }

    public void setMenuitemId(int menuitemId) {
        this.menuitemId = menuitemId;
    }

    public void setMultiplePrice(boolean multiplePrice) {
        isMultiplePrice = multiplePrice;
    }

    /**
     * Stores the given reference, so later changes to that list show up here.
     */
    public void setPriceList(ArrayList<MenuPriceListModel> priceList) {
        PriceList = priceList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }

    public void setTotallikes(int totallikes) {
        this.totallikes = totallikes;
    }
}
