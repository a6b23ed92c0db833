package com.elrodex.models;

/**
 * One cell of the navigation grid: its title and its icon resource.
 */
public class NavigationModel {
    private String title = "";
    /**
     * A valid resource id is never 0, so 0 marks an icon that has not been set.
     */
    private int resourceId = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
