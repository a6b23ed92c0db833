/*
 * Holds the data for one cart entry: ids, quantity, names, a MenuModel with its price list, and
 * redemption and reorder flags. A static list holds the cart entries as a whole. Only plain
 * getters and setters are present, so no field is checked or derived here, and callers must keep
 * the values consistent.
 */
package com.elrodex.models;

import java.io.Serializable;
import java.util.ArrayList;

public class CartModel implements Serializable {

    /**
     * Scalar fields start at 0, "" or false, so the getters for these fields never return null on
     * an entry built with the no-argument constructor unless a setter is given null.
     */
    private String parentCatName = "";
    private int customerId = 0;
    private int menuitemId = 0;
    private int locationId = 0;
    private int selectedPriceListTypeId = 0;
    private int quantity = 0;
    private String date = "";
    private String menuItemName = "";
    /**
     * Stored separately from selectedPriceListTypeId; nothing here keeps the index and the type id
     * in step, or checks the index against the size of arrayPriceList.
     */
    private int selectedIndex = 0;
    private String description = "";
    private boolean isRedeemOffer = false;
    private int redeemPoints = 0;
    private boolean isReOrder = false;

    /**
     * These three references have no default and stay null until set. Java serialization of an
     * entry also writes them, so their objects must be Serializable or writing fails with
     * NotSerializableException.
     */
    private MenuModel menuModel;
    private ArrayList<MenuPriceListModel> arrayPriceList;
    /**
     * The elements are boxed Integers, so any element can be null; the array itself is stored and
     * returned by reference, not copied.
     */
    private Integer[] broughtIDs;


    /**
     * Shared by every caller and null until setCartmodel is first called; the getter returns the
     * same list, so changes made through it affect every reader.
     */
    public static ArrayList<CartModel> cartmodel;

    public static ArrayList<CartModel> getCartmodel() {
        return cartmodel;
    }

    public static void setCartmodel(ArrayList<CartModel> cartmodel) {
        CartModel.cartmodel = cartmodel;
    }


    public CartModel() {

    }

    public String getParentCatName() {
        return parentCatName;
    }

    public void setParentCatName(String parentCatName) {
        this.parentCatName = parentCatName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getMenuitemId() {
        return menuitemId;
    }

    public void setMenuitemId(int menuitemId) {
        this.menuitemId = menuitemId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getSelectedPriceListTypeId() {
        return selectedPriceListTypeId;
    }

    public void setSelectedPriceListTypeId(int selectedPriceListTypeId) {
        this.selectedPriceListTypeId = selectedPriceListTypeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public MenuModel getMenuModel() {
        return menuModel;
    }

    public void setMenuModel(MenuModel menuModel) {
        this.menuModel = menuModel;
    }

    public ArrayList<MenuPriceListModel> getArrayPriceList() {
        return arrayPriceList;
    }

    public void setArrayPriceList(ArrayList<MenuPriceListModel> arrayPriceList) {
        this.arrayPriceList = arrayPriceList;
    }

    public Integer[] getBroughtIDs() {
        return broughtIDs;
    }

    public void setBroughtIDs(Integer[] broughtIDs) {
        this.broughtIDs = broughtIDs;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRedeemOffer() {
        return isRedeemOffer;
    }

    /**
     * The setter name drops the "is" prefix but assigns the isRedeemOffer field; setReOrder below
     * follows the same pattern.
     */
    public void setRedeemOffer(boolean redeemOffer) {
        isRedeemOffer = redeemOffer;
    }

    public int getRedeemPoints() {
        return redeemPoints;
    }

    public void setRedeemPoints(int redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public boolean isReOrder() {
        return isReOrder;
    }

    public void setReOrder(boolean reOrder) {
        isReOrder = reOrder;
    }
}
