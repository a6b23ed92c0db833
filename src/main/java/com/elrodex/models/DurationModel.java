package com.elrodex.models;

/**
 * Duration of a route step as the directions service words it.
 */
public class DurationModel {
    /**
     * This is display text only, empty until it is filled. No number is kept here.
     */
    private String text = "";

    public String getText() {
        return text;
    }
}
