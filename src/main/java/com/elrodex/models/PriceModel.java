/*
 * Holds one serializable price entry tied to a menu item and a location, with the same kind of
 * selection and display settings that PriceListModel carries. Several shared names differ in type
 * between the two classes: sortorder and subparsortorder are ints here, and selectallmsg is an
 * Object, so values moved between them need conversion. Every field starts non-null, so getters
 * return defaults on a fresh instance. Setters store values as given without checks.
 */
package com.elrodex.models;

import java.io.Serializable;

public class PriceModel implements Serializable {

    private int menuitemid = 0;
    private int typeid = 0;
    private int locationId = 0;
    private String type="";//"Medium",
    private float price=0;//13,
    /**
     * Held as an int rather than a boolean, so callers test it numerically instead of through an
     * is-style accessor like isMultiselect.
     */
    private int istoppings=0;//1,
    private boolean isMultiselect =false;//t/f
    private boolean isSelectAll  = false;      //t/f
    private String labelText="";//"Toppings",
    private int parameterId=0;
    /**
     * Typed Object, unlike the String field of the same name in PriceListModel; readers must cast
     * it or call toString, and the default is a fresh Object rather than text.
     */
    private Object selectallmsg=new Object();
    private int customeOfferDiscount=0;
    private int showIn = 0;
    private int sortorder = 0;

    /**
     * Each instance gets its own Object as flag, so identity comparisons between two fresh
     * instances never match; callers that store a value must cast it back.
     */
    private Object flag=new Object();
    private boolean isCompulsory = false;//t/f
    private boolean showinblock = false;//t/f
    private String thumbimgurl="";
    private int maxselection = 0;
    private int subparsortorder=0;
    /**
     * Stored as given; zero is the value until a setter runs.
     */
    private int sizepid=0;

    public int getCustomeOfferDiscount() {
        return customeOfferDiscount;
    }

    public void setCustomeOfferDiscount(int customeOfferDiscount) {
        this.customeOfferDiscount = customeOfferDiscount;
    }

    public Object getFlag() {
        return flag;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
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

    public void setMultiselect(boolean multiselect) {
        isMultiselect = multiselect;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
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

    public Object getSelectallmsg() {
        return selectallmsg;
    }

    public void setSelectallmsg(Object selectallmsg) {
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

    public boolean isCompulsory() {
        return isCompulsory;
    }

    public void setCompulsory(boolean compulsory) {
        isCompulsory = compulsory;
    }

    public boolean isShowinblock() {
        return showinblock;
    }

    public void setShowinblock(boolean showinblock) {
        this.showinblock = showinblock;
    }

    /**
     * The getter is typed Object although the field and its setter use String, so callers need a
     * cast or toString to use the value as text.
     */
    public Object getThumbimgurl() {
        return thumbimgurl;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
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
}
