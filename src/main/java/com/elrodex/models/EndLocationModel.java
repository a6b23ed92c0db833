package com.elrodex.models;

/**
 * End point of a route step.
 */
public class EndLocationModel {
    /**
     * An unfilled point reads as 0,0 rather than null.
     */
    private double lat = 0;
    private double lng = 0;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
