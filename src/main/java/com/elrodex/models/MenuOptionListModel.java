/*
 * Holds one selectable option for a menu item: its type and price, selection rules such as
 * multi-select, select-all, compulsory and a maximum count, sort orders and display flags, plus an
 * isSelected flag for the current choice. It only stores values through getters and setters and
 * makes no API calls. MenuPriceListModel keeps a list of these for each price entry, so the
 * options are reached through an item's price list.
 */
package com.elrodex.models;

import java.io.Serializable;

public class MenuOptionListModel implements Serializable {
    /**
     * Numeric fields start at 0, strings at empty and booleans at false, so an option whose values
     * were never set reads as those defaults.
     */
    private int menuitemid = 0;
    private int typeid = 0;
    private int locationId = 0;
    private String type = "";
    /**
     * Price is a float, so adding several option prices can carry binary rounding error; for
     * example, 0.1f + 0.2f is not exactly 0.3.
     */
    private float price = 0;
    /**
     * istoppings is an int rather than a boolean, and the setter stores any value it is given
     * without checking its range.
     */
    private int istoppings = 0;
    private boolean isMultiselect = false;
    private boolean isSelectAll = false;
    private String labelText = "";
    private int parameterId = 0;
    private String selectallmsg = "";
    private int customeOfferDiscount = 0;
    private int showIn = 0;

    public int getCustomeOfferDiscount() {
        return customeOfferDiscount;
    }

    public void setCustomeOfferDiscount(int customeOfferDiscount) {
        this.customeOfferDiscount = customeOfferDiscount;
    }

    private int sortorder = 0;
    private String flag = "";
    private boolean isCompulsory = false;
    private boolean showinblock = false;
    /**
     * maxselection is stored as given; nothing in this class checks it against how many options
     * are marked selected.
     */
    private int maxselection = 0;
    private int subparsortorder = 0;
    private int sizepid = 0;
    /**
     * thumbimgurl has no initializer, so unlike the other strings it stays null until
     * setThumbimgurl is called.
     */
    private String thumbimgurl;
    /**
     * isHeader and isSelected are independent flags; setting one never changes the other.
     */
    private boolean isHeader = false;
    private boolean isSelected = false;

    public int getMenuitemid() {
        return menuitemid;
    }

    public void setMenuitemid(int menuitemid) {
        this.menuitemid = menuitemid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getIstoppings() {
        return istoppings;
    }

    public void setIstoppings(int istoppings) {
        this.istoppings = istoppings;
    }

    public boolean isMultiselect() {
        return isMultiselect;
    }

    public void setMultiselect(boolean isMultiselect) {
        this.isMultiselect = isMultiselect;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public int getParameterId() {
        return parameterId;
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public String getSelectallmsg() {
        return selectallmsg;
    }

    public void setSelectallmsg(String selectallmsg) {
        this.selectallmsg = selectallmsg;
    }

    public int getShowIn() {
        return showIn;
    }

    public void setShowIn(int showIn) {
        this.showIn = showIn;
    }

    public int getSortorder() {
        return sortorder;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isCompulsory() {
        return isCompulsory;
    }

    public void setCompulsory(boolean isCompulsory) {
        this.isCompulsory = isCompulsory;
    }

    public boolean isShowinblock() {
        return showinblock;
    }

    public void setShowinblock(boolean showinblock) {
        this.showinblock = showinblock;
    }

    public int getMaxselection() {
        return maxselection;
    }

    public void setMaxselection(int maxselection) {
        this.maxselection = maxselection;
    }

    public int getSubparsortorder() {
        return subparsortorder;
    }

    public void setSubparsortorder(int subparsortorder) {
        this.subparsortorder = subparsortorder;
    }

    public int getSizepid() {
        return sizepid;
    }

    public void setSizepid(int sizepid) {
        this.sizepid = sizepid;
    }

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection state lives on the object itself, so every list holding the same instance sees the
     * change.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


}
