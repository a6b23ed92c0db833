package com.elrodex.models;

/**
 * A reward offer redeemed in a past order.
 */
public class OrderedOffer {
    private String offertitle = "";
    /**
     * These are the points spent on this offer, 0 when unset.
     */
    private int redeempoint = 0;

    public String getOffertitle() {
        return offertitle;
    }

    public int getRedeempoint() {
        return redeempoint;
    }
}
