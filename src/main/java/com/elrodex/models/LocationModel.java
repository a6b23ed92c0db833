/*
 * Describes one restaurant location: contact details, address, coordinates, ordering limits,
 * opening-time entries, and two selection flags. callLocationApi posts the fixed restaurant id and
 * stores whatever result the client returns in a static field typed Object. The other models cast
 * their result; this one leaves the cast to whoever calls getLocationModel(). The observer is
 * notified after the result is stored. The remaining members are plain accessors over the instance
 * fields.
 */
package com.elrodex.models;

import android.app.Activity;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.request.RequestType;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class LocationModel implements Serializable{
    private String phone="";
    private String fax="";
    private String zipcode="";
    private int locationId=0;
    private String address1="";
    private String locationName="";
    private int bookingTimeLimit=0;
    private String email="";
    private int maxLikeInMonth=0;
    /**
     * Stored as a float. minDeliveryCharge, by contrast, is a whole-number int.
     */
    private float minorder=(float) 0.0;
    private String stateName="";
    private String countryName="";
    /**
     * Coordinates default to 0, so an unset location reads as 0,0, which is a real point rather
     * than a marker of absence.
     */
    private double longitude=0;
    private double latitude=0;
    private String cityName="";
    private String locationTime="";
    private int minDeliveryCharge=0;
    /**
     * Both flags default to false and are changed only through their setters. No request in this
     * file sends them.
     */
    private boolean isSelected=false;
    private boolean isCurrentLocation=false;
    private int takeawayextratime=0;
    private int ordersubmittime=0;

    /**
     * Typed Object because it holds the raw response object, whatever its type. It is null until
     * the first successful call.
     */
    private static Object locationModel;

    /**
     * Defaults to an empty list. The getter returns this same list, and the setter stores the
     * given reference, so the caller and this model share one list.
     */
    private ArrayList<LocationTimeModel> locationTimeList=new ArrayList<>();

    /**
     * Returns the stored Object as is. Callers must cast it to the type the client produced.
     */
    public static Object getLocationModel() {
        return locationModel;
    }

    public static void setLocationModel(Object pLocationModel) {
        locationModel = pLocationModel;
    }

    /**
     * Takes an Activity, where the other models accept any Context.
     */
    public void callLocationApi(Activity context, final ApiCallback dataObserver)  {

        try {

            JSONObject object = new JSONObject();
            // The restaurant id goes in the JSON body as the number 152, not as a string.
            object.put("restaurantId", 152);
            ApiClient.getInstance().sendJsonRequest(context, "getLocationInfo", object,
                    new ResponseListener() {
                        @Override
                        public void onRequestComplete(ApiEndpoint apiType, Object result) {
                            // The result is stored without a cast, so a wrong type does not fail
                            // here. It fails only when a caller casts it.
                            setLocationModel(result);
                            dataObserver.handleResponse(apiType);
                        }

                        @Override
                        public void onRequestError(String message, int errorCode, ApiEndpoint apiType) {
                            dataObserver.handleErrorResponse(message, apiType);
                        }
                    }, ApiEndpoint.LOCATION,
                    true, RequestType.POST, true);
        } catch (Exception e) {
            // Build or send failures are printed only, and the observer is not called.
            e.printStackTrace();
        }
    }

    public String getAddress1() {
        return address1;
    }

    public int getBookingTimeLimit() {
        return bookingTimeLimit;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationTime() {
        return locationTime;
    }

    /**
     * Returns the live list, so adding or removing entries changes this model.
     */
    public ArrayList<LocationTimeModel> getLocationTimeList() {
        return locationTimeList;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMaxLikeInMonth() {
        return maxLikeInMonth;
    }

    public int getMinDeliveryCharge() {
        return minDeliveryCharge;
    }

    public float getMinorder() {
        return minorder;
    }

    public int getOrdersubmittime() {
        return ordersubmittime;
    }

    public String getPhone() {
        return phone;
    }

    public String getStateName() {
        return stateName;
    }

    public int getTakeawayextratime() {
        return takeawayextratime;
    }

    public String getZipcode() {
        return zipcode;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setBookingTimeLimit(int bookingTimeLimit) {
        this.bookingTimeLimit = bookingTimeLimit;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrentLocation(boolean currentLocation) {
        isCurrentLocation = currentLocation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public void setLocationTimeList(ArrayList<LocationTimeModel> locationTimeList) {
        this.locationTimeList = locationTimeList;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaxLikeInMonth(int maxLikeInMonth) {
        this.maxLikeInMonth = maxLikeInMonth;
    }

    public void setMinDeliveryCharge(int minDeliveryCharge) {
        this.minDeliveryCharge = minDeliveryCharge;
    }

    public void setMinorder(float minorder) {
        this.minorder = minorder;
    }

    public void setOrdersubmittime(int ordersubmittime) {
        this.ordersubmittime = ordersubmittime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTakeawayextratime(int takeawayextratime) {
        this.takeawayextratime = takeawayextratime;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
