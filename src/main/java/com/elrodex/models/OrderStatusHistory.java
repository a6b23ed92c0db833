package com.elrodex.models;

/**
 * Number and contact date and time of a past order.
 */
public class OrderStatusHistory {
    /**
     * All three are text and empty by default. Date and time are kept separate and are not parsed
     * here.
     */
    private String orderNo = "", yoyoContactDate = "", contacttime = "";

    public String getOrderNo() {
        return orderNo;
    }

    public String getYoyoContactDate() {
        return yoyoContactDate;
    }

    public String getContacttime() {
        return contacttime;
    }
}
