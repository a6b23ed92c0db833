package com.elrodex.models;

/**
 * Distance of a route step as the directions service words it.
 */
public class DistanceModel {
    /**
     * This is display text only, empty until it is filled. No number is kept here.
     */
    private String text = "";

    public String getText() {
        return text;
    }
}
