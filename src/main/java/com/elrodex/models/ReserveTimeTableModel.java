/*
 * Fetches a restaurant's table-reservation time slots for the saved location with a GET request
 * and keeps the raw reply in a static field shared by all instances. The instance fields describe
 * one slot: a booking time with its weekday and a person limit. Callers run
 * callReserveTimeTableApi after RestaurantModel has been loaded, then read getReserveTableModel
 * once the ApiCallback reports success.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.R;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;

import java.io.Serializable;

public class ReserveTimeTableModel implements Serializable {
    private String bookingtime = "";
    private String weekname = "";
    /**
     * Person limit per slot as the server sends it; nothing here enforces it.
     */
    private int maxpersonlimit = 0;
    private int weekdays = 0;
    /**
     * Holds the untyped reply as the request client returned it; readers must cast it, and each
     * successful call overwrites it.
     */
    public static Object reserveTableModel;

    public static Object getReserveTableModel() {
        return reserveTableModel;
    }

    public static void setReserveTableDetails(Object reserveTableModel) {
        ReserveTimeTableModel.reserveTableModel = reserveTableModel;
    }

    public String getBookingtime() {
        return bookingtime;
    }

    public void setBookingtime(String bookingtime) {
        this.bookingtime = bookingtime;
    }

    public String getWeekname() {
        return weekname;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }

    public int getMaxpersonlimit() {
        return maxpersonlimit;
    }

    public void setMaxpersonlimit(int maxpersonlimit) {
        this.maxpersonlimit = maxpersonlimit;
    }

    public int getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(int weekdays) {
        this.weekdays = weekdays;
    }

    public void callReserveTimeTableApi(final Context context, final ApiCallback dataObserver) {
        try {

            // Requires RestaurantModel to be loaded first; a null model throws and the outer catch
            // gives the observer request_problem.
            final int restaurantId = RestaurantModel.getRestaurantModel().getRestaurantId();
            // Placeholders are swapped as plain text: with saved location 7 and restaurant 3 the
            // query ends locationid=7&restaurantid=3. A missing saved location gives 0.
            String url = "AppRestaurantAPI.aspx?ref=tablereservationtime&locationid=%d1&restaurantid=%d2".replace("%d1",
                    String.valueOf(PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0))).replace("%d2", String.valueOf(restaurantId));
            ApiClient.getInstance().sendJsonRequest(context, url, null, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint apiEndpoint, Object responseObj) {
                    // Stored before notifying so the observer can read the reply from inside
                    // handleResponse.
                    setReserveTableDetails(responseObj);
                    dataObserver.handleResponse(apiEndpoint);
                }

                @Override
                public void onRequestError(String error, int code, ApiEndpoint apiEndpoint) {
                    dataObserver.handleErrorResponse(error, apiEndpoint);
                }

            }, ApiEndpoint.TABLERESERVE, true, RequestType.GET, true);
        } catch (Exception e) {
            e.printStackTrace();
            dataObserver.handleErrorResponse(AppHelper.getLocalizedString(context, R.string.request_problem), ApiEndpoint.TABLERESERVE);
        }
    }
}
