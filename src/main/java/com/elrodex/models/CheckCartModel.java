/*
 * Serializable holder of a distance and a delivery charge, with no accessors.
 */
package com.elrodex.models;

import java.io.Serializable;

public class CheckCartModel implements Serializable {

    private double distance;
    private float deliveryCharges;

}
