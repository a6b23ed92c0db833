/*
 * Represents one restaurant testimonial and also carries static state: the list last fetched and
 * the message from the last post. getTestimonial posts the fixed restaurant id, copies the
 * returned collection into a new list, stores it statically, then notifies the observer.
 * postTestimonial wraps this instance's name, phone, email and comment with location and customer
 * ids in a TestimonialInfo object, sends it, and stores the server's result message. Every
 * constructor call resets both static fields, so creating any instance clears the fetched list and
 * the last message.
 */
package com.elrodex.models;

import android.content.Context;

import com.elrodex.BaseApplication;
import com.elrodex.R;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.request.RequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class TestimonialModel implements Serializable {

    private int reviewId = 0;
    private int restaurantId = 0;
    private int customerId = 0;
    private int locationId = 0;
    private String name = "";
    private String phone = "";
    private String email = "";
    private String comment = "";
    private String creationdate = "";
    private String creationdatenew = "";

    public static String getMessage() {
        return message;
    }

    public static ArrayList<TestimonialModel> getTestimonialModelArrayList() {
        return testimonialModelArrayList;
    }

    public static void setMessage(String messageNew) {
        message = messageNew;
    }

    public static void setTestimonialModelArrayList(ArrayList<TestimonialModel> testimonialModels) {
        testimonialModelArrayList = testimonialModels;
    }

    /**
     * Null until a constructor or setter runs. Each successful fetch replaces it instead of
     * appending to it.
     */
    public static ArrayList<TestimonialModel> testimonialModelArrayList;
    /**
     * Text from the last successful post, or empty after any construction.
     */
    public static String message;

    /**
     * Building a new instance in order to post a testimonial also empties the fetched list, so
     * read getTestimonialModelArrayList before constructing.
     */
    public TestimonialModel() {
        TestimonialModel.testimonialModelArrayList = new ArrayList<>();
        message = "";
    }

    public String getComment() {
        return comment;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public String getCreationdatenew() {
        return creationdatenew;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public void setCreationdatenew(String creationdatenew) {
        this.creationdatenew = creationdatenew;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void getTestimonial(Context context, ApiCallback dataObserver) {
        try {
            JSONObject parameters = new JSONObject();
            // The restaurant id goes out as a string here, but as a number in postTestimonial.
            parameters.put("restaurantId", String.valueOf(152));
            ApiClient.getInstance().sendJsonRequest(context, "getTestimonialOfRestaurant", parameters, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint endpoint, Object response) {
                    // Copies into a fresh list, so the stored list is separate from the collection
                    // ApiClient returned. The raw Collection cast is unchecked, so a wrong element
                    // type surfaces only when an item is read.
                    ArrayList<TestimonialModel> testimonialModelArrayList = new ArrayList<>();
                    testimonialModelArrayList.addAll((Collection) response);
                    setTestimonialModelArrayList(testimonialModelArrayList);
                    dataObserver.handleResponse(endpoint);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint endpoint) {
                    dataObserver.handleErrorResponse(message, endpoint);
                }
            }, ApiEndpoint.GET_TESTIMONIAL, true, RequestType.POST, true);

        } catch (Exception e) {
            // The exception is only printed and the observer receives neither callback.
            e.printStackTrace();
        }
    }

    public void postTestimonial(Context context, ApiCallback dataObserver) {
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("restaurantId", 152);
            parameters.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            parameters.put("name", name);
            parameters.put("phone", phone);
            // Guests post with customerId 0; the null check keeps a missing user from throwing,
            // unlike in SpecialOfferModel.
            if (CustomerDetails.getCurrentLoginUser() != null) {
                parameters.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            } else {
                parameters.put("customerId", 0);
            }
            parameters.put("email", email);
            parameters.put("comment", comment);
            // The body nests the fields as {"TestimonialInfo": {...}, "restaurantId": 152},
            // sending restaurantId at both levels.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TestimonialInfo", parameters);
            jsonObject.put("restaurantId", 152);
            ApiClient.getInstance().sendJsonRequest(context, "addTestimonial", jsonObject, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint endpoint, Object response) {
                    try {
                        // Parsing response.toString() works whether ApiClient passes back a String
                        // or a JSONObject.
                        String responseText = response.toString();
                        JSONObject object = new JSONObject(responseText);
                        // The result and message key names come from string resources. If either
                        // key is missing, the JSONException is only logged and message keeps its
                        // previous value.
                        setMessage(object.getJSONObject(BaseApplication.instance.getString(R.string.key_result))
                                .getString(BaseApplication.instance.getString(R.string.key_message)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Called even when parsing failed, so handleResponse does not guarantee that a
                    // new message was stored.
                    dataObserver.handleResponse(endpoint);
                }

                @Override
                public void onRequestError(String message, int status, ApiEndpoint endpoint) {
                    dataObserver.handleErrorResponse(message, endpoint);
                }
            }, ApiEndpoint.POST_TESTIMONIAL, true, RequestType.POST, true);

        } catch (JSONException e) {
            // Only a JSONException from building the body is caught, and then the observer is not
            // told. Other runtime exceptions propagate to the caller.
            e.printStackTrace();
        }

    }
}
