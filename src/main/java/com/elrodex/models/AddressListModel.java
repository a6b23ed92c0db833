/*
 * Serializable holder for one customer delivery address; each text field starts as an empty string
 * and the id as 0, so the getters return those values until something sets them.
 */
package com.elrodex.models;

import java.io.Serializable;

/**
 * One delivery address of the customer.
 */
public class AddressListModel implements Serializable {
    /**
     * This class offers no setter for it, so it stays 0 unless it is filled some other way.
     */
    private int deliveryaddressId = 0;
    /**
     * State has a getter but no setter in this class.
     */
    private String address1 = "", address2 = "", landmark = "", city = "", state = "", zipcode = "";

    public int getDeliveryaddressId() {
        return deliveryaddressId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
