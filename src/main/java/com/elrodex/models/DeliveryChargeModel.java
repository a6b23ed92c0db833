/*
 * Plain serializable holder for one delivery-charge entry: a miles range, an amount range, a
 * charge and a zip code. All of them are read and written through getters and setters with no
 * checks. Entries arrive inside DeliveryChargeInfoModel's DeliveryCharges list.
 */
package com.elrodex.models;

import java.io.Serializable;

public class DeliveryChargeModel implements Serializable {
    /**
     * Distances are doubles while the amounts and the charge are floats; nothing here requires
     * from-values to be below to-values.
     */
    private double frommiles = 0, tomiles = 0;
    private float fromamount = 0, toamount = 0, charges = 0;
    private String zipcode = "";

    public float getCharges() {
        return charges;
    }

    public void setCharges(float charges) {
        this.charges = charges;
    }

    public float getFromamount() {
        return fromamount;
    }

    public void setFromamount(float fromamount) {
        this.fromamount = fromamount;
    }

    public double getFrommiles() {
        return frommiles;
    }

    public void setFrommiles(double frommiles) {
        this.frommiles = frommiles;
    }

    public float getToamount() {
        return toamount;
    }

    public void setToamount(float toamount) {
        this.toamount = toamount;
    }

    public double getTomiles() {
        return tomiles;
    }

    public void setTomiles(double tomiles) {
        this.tomiles = tomiles;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

}
