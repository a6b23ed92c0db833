/*
 * Holds the data for one priced entry as a serializable bean: a type label with its price, plus
 * the display and selection settings that go with it, such as whether several choices may be made,
 * whether a choice is compulsory, a select-all message and the most items that may be picked.
 * Every field starts at a non-null default (zero, false, an empty string or a fresh Object), so a
 * new instance can be read before any setter runs. Setters store values as given, with no checks.
 */
package com.elrodex.models;

import java.io.Serializable;

public class PriceListModel implements Serializable {

    private int typeid = 0;
    private String type = "";
    private float price = 0;
    private boolean isMultiselect = false;//t/f
    private String labelText = "";
    private int parameterId = 0;
    /**
     * Both sort fields are held as text here, whereas PriceModel keeps fields of the same names as
     * ints, so copying between the two classes needs a conversion.
     */
    private String sortorder = "";
    private String subparsortorder = "";
    private boolean isCompulsory = false;// t/f
    private boolean isSelectAll = false;//t/f
    private String selectallmsg = "";
    private int sizepid = 0;
    private int showIn = 0;
    /**
     * Typed as Object so any value can be stored; readers must cast it, and each instance starts
     * with its own distinct Object rather than null.
     */
    private Object flag = new Object();
    private boolean showinblock = false;//t/f
    /**
     * Stored as given; nothing here checks it against the number of choices or against
     * isMultiselect.
     */
    private int maxselection = 0;
    private String thumbimgurl = "";

    public Object getFlag() {
        return flag;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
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

    public boolean isMultiselect() {
        return isMultiselect;
    }

    public void setMultiselect(boolean isMultiselect) {
        this.isMultiselect = isMultiselect;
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

    public String getSortorder() {
        return sortorder;
    }

    public void setSortorder(String sortorder) {
        this.sortorder = sortorder;
    }

    public String getSubparsortorder() {
        return subparsortorder;
    }

    public void setSubparsortorder(String subparsortorder) {
        this.subparsortorder = subparsortorder;
    }

    public boolean isCompulsory() {
        return isCompulsory;
    }

    public void setCompulsory(boolean isCompulsory) {
        this.isCompulsory = isCompulsory;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    public String getSelectallmsg() {
        return selectallmsg;
    }

    public void setSelectallmsg(String selectallmsg) {
        this.selectallmsg = selectallmsg;
    }

    public int getSizepid() {
        return sizepid;
    }

    public void setSizepid(int sizepid) {
        this.sizepid = sizepid;
    }

    public int getShowIn() {
        return showIn;
    }

    public void setShowIn(int showIn) {
        this.showIn = showIn;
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

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }
}
