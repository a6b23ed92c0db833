package com.elrodex.models;

import java.io.Serializable;

/**
 * Opening time of a location on one day; travels inside LocationModel, so it is Serializable.
 */
public class LocationTimeModel implements Serializable {
    /**
     * Day and time are kept as text, empty by default, and are never parsed here.
     */
    private String day = "";
    private String time = "";

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
