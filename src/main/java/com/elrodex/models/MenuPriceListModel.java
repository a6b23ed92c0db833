/*
 * Holds one price entry of a menu item. It has the same fields as MenuOptionListModel, plus an
 * isselected flag and an OptionList of MenuOptionListModel entries. MenuModel keeps a list of
 * these in PriceList, so an item's prices and each price's options form a two-level tree of plain
 * serializable objects. The class only stores values; it makes no API calls and checks nothing it
 * is given.
 */
package com.elrodex.models;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuPriceListModel implements Serializable {
    /**
     * Selection flag for this price entry, read through isselected and written through
     * setIsselected. It is separate from the isSelected flags on the options in OptionList.
     */
    private boolean isselected = false;

    private int menuitemid = 0;
    private int typeid = 0;
    private int locationId = 0;
    private String type = "";
    /**
     * A float price, so adding it to option prices can carry binary rounding error; for example,
     * 0.1f + 0.2f is not exactly 0.3.
     */
    private float price = 0;
    private int istoppings = 0;
    private boolean isMultiselect = false;
    private boolean isSelectAll = false;
    private String labelText = "";
    private int parameterId = 0;
    private String selectallmsg = "";
    private int customeOfferDiscount = 0;
    private int showIn = 0;
    private int sortorder = 0;
    private String flag = "";
    private boolean isCompulsory = false;
    private boolean showinblock = false;
    private int maxselection = 0;
    private int subparsortorder = 0;
    private int sizepid = 0;
    /**
     * thumbimgurl has no initializer and is null until set, unlike the other strings here, which
     * start empty.
     */
    private String thumbimgurl;
    /**
     * Starts as an empty list, so getOptionList returns non-null unless setOptionList is given
     * null. Serializing this entry also serializes every option in the list.
     */
    private ArrayList<MenuOptionListModel> OptionList = new ArrayList<MenuOptionListModel>();

    public int getCustomeOfferDiscount() {
        return customeOfferDiscount;
    }

    public void setCustomeOfferDiscount(int customeOfferDiscount) {
        this.customeOfferDiscount = customeOfferDiscount;
    }
    /**
     * Named isselected to match the field; it returns the same flag that setIsselected writes.
     */
    public boolean isselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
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

    /**
     * Returns the stored list itself, so adding or removing options through it changes this entry.
     */
    public ArrayList<MenuOptionListModel> getOptionList() {
        return OptionList;
    }

    /**
     * Replaces the list reference rather than copying elements, so later changes to the passed
     * list show up here.
     */
    public void setOptionList(ArrayList<MenuOptionListModel> OptionList) {
        this.OptionList = OptionList;
    }



}
