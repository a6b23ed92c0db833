/*
 * Holds one offer: its id, type, location id, title, description, redeem points and an isSelected
 * flag. It only stores values, and the isSelected flag lives on the object, so every list holding
 * the same instance sees the change.
 */
package com.elrodex.models;

public class OfferModelList {
    private int offerId = 0;
    private int offerType=0;
    private int locationId=0;
    private String offertitle = "";
    private String description = "";
    /**
     * redeempoint is an int, stored as given with no range check; it starts at 0.
     */
    private int redeempoint = 0;
    private boolean isSelected = false;

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    public int getLocationId() {
        return locationId;
    }
    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
    public int getOfferType() {
        return offerType;
    }
    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }



    public String getOffertitle() {
        return offertitle;
    }
    public void setOffertitle(String offertitle) {
        this.offertitle = offertitle;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public int getRedeempoint() {
        return redeempoint;
    }
    public void setRedeempoint(int redeempoint) {
        this.redeempoint = redeempoint;
    }
}
