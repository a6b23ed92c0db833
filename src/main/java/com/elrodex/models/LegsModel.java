package com.elrodex.models;

import java.util.ArrayList;

/**
 * One leg of a route with its steps.
 */
public class LegsModel {
    private ArrayList<StepModel> steps = new ArrayList<>();

    /**
     * This returns the live list, so changes made by callers alter this leg.
     */
    public ArrayList<StepModel> getSteps() {
        return steps;
    }
}
