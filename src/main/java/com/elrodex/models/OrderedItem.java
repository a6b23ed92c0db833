/*
 * Read-only record of one item line in a past order: ids, quantity, points, prices, charges,
 * display text and the item's price options. Every field starts with a default, so a getter
 * returns that default for any field that was never filled.
 */
package com.elrodex.models;

import java.util.ArrayList;

/**
 * One item line of a past order, with the order's charges and discount carried on each line.
 */
public class OrderedItem {
    private int orderitemId = 0, catId = 0, locationId = 0, qty = 0, redeempoints = 0, rewardpoints = 0;
    private float totalprice = 0, subtotal = 0, deliveryCharges = 0, cardCharge = 0;
    /**
     * Discount is text with the default "0", while the prices and charges above are floats that
     * default to 0.
     */
    private String discount = "0", itemname = "", description = "", thumbimgurl = "", imageurl = "", totallikes = "";
    /**
     * An item counts as available unless this field is set to false.
     */
    private boolean isavailable = true;
    /**
     * Starts as an empty list; the getter returns this same list, so changes made through it show
     * up in the item.
     */
    private ArrayList<MenuPriceListModel> PriceList = new ArrayList<>();

    public int getOrderitemId() {
        return orderitemId;
    }

    public int getCatId() {
        return catId;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getQty() {
        return qty;
    }

    public int getRedeempoints() {
        return redeempoints;
    }

    public int getRewardpoints() {
        return rewardpoints;
    }

    public float getTotalprice() {
        return totalprice;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public float getDeliveryCharges() {
        return deliveryCharges;
    }

    public float getCardCharge() {
        return cardCharge;
    }

    public String getDiscount() {
        return discount;
    }

    public String getItemname() {
        return itemname;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getTotallikes() {
        return totallikes;
    }

    public boolean isavailable() {
        return isavailable;
    }

    public ArrayList<MenuPriceListModel> getPriceList() {
        return PriceList;
    }
}
