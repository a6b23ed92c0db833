/*
 * Holds a first-order discount as a serializable bean: an amount, a percentage and an int type
 * code, all starting at zero. Nothing here links the three, so callers decide which applies from
 * discountType.
 */
package com.elrodex.models;

import java.io.Serializable;

public class SpecialFirstOrder implements Serializable {

    private float discount = 0;
    private float discountPercentage = 0;//":"0",
    private int discountType = 0;//2

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
}
