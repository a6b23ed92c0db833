/*
 * Holds one day's opening and closing hours as a serializable bean, keeping each time both as
 * display text with a separate meridian field and as a 24-hour value, with the day given as a
 * number and as a short name. All values are strings except the day number, and every field
 * defaults to zero or an empty string.
 */
package com.elrodex.models;

import java.io.Serializable;

public class RestaurantTimeModel implements Serializable {
    private int nameday = 0; //1,
    private String openingtime = "";//10:00 AM",
    private String openingtimemeridian = "";
    private String closingtime = ""; //02:00 PM",
    private String closingtimemeridian = "";
    /**
     * Kept as strings even though the samples are whole hours, so callers must parse them before
     * comparing times numerically.
     */
    private String openingtimeIn24formet = "";//10,
    private String closingtimeIn24formet = "";//23,
    private String weekname = "";//SUN

    public int getNameday() {
        return nameday;
    }

    public void setNameday(int nameday) {
        this.nameday = nameday;
    }

    public String getOpeningtime() {
        return openingtime;
    }

    public void setOpeningtime(String openingtime) {
        this.openingtime = openingtime;
    }

    public String getOpeningtimemeridian() {
        return openingtimemeridian;
    }

    public void setOpeningtimemeridian(String openingtimemeridian) {
        this.openingtimemeridian = openingtimemeridian;
    }

    public String getClosingtime() {
        return closingtime;
    }

    public void setClosingtime(String closingtime) {
        this.closingtime = closingtime;
    }

    public String getClosingtimemeridian() {
        return closingtimemeridian;
    }

    public void setClosingtimemeridian(String closingtimemeridian) {
        this.closingtimemeridian = closingtimemeridian;
    }

    public String getOpeningtimeIn24formet() {
        return openingtimeIn24formet;
    }

    public void setOpeningtimeIn24formet(String openingtimeIn24formet) {
        this.openingtimeIn24formet = openingtimeIn24formet;
    }

    public String getClosingtimeIn24formet() {
        return closingtimeIn24formet;
    }

    public void setClosingtimeIn24formet(String closingtimeIn24formet) {
        this.closingtimeIn24formet = closingtimeIn24formet;
    }

    public String getWeekname() {
        return weekname;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }
}
