package com.elrodex.models;

import java.io.Serializable;

/**
 * Title and text of a special offer, identified by specialOfferId.
 */
public class SpecialOfferDetail implements Serializable {

    private int specialOfferId = 0;//5,
    private String title = "";//"Three-in-one offer",
    private String description = "";//"Buy 2 medium pizza with no topping between 2 PM to 5 PM and get 1 extra of same size with NO Topping Free"

    public int getSpecialOfferId() {
        return specialOfferId;
    }

    public void setSpecialOfferId(int specialOfferId) {
        this.specialOfferId = specialOfferId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
