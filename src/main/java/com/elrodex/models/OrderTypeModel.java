package com.elrodex.models;

/**
 * An order type the customer can choose, such as delivery or take-away.
 */
public class OrderTypeModel {
    private String typeName = "";

    /**
     * The constructor always overwrites the empty default, so a null name passed in stays null.
     */
    public OrderTypeModel(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
