package com.elrodex.models;

import java.io.Serializable;

/**
 * One delivery address of the customer.
 */
public class AddressListModel implements Serializable {
    private String address1 = "", address2 = "", landmark = "", city = "", state = "", zipcode = "";

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }
}
