// Stands in for the restaurant API's services: one handler per service name, working on the in-memory data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

class Services {
    static final double KM_PER_MILE = 1.609344;
    private static final String[] CUSTOMER_KEYS = {"customerId", "firstname", "phone", "mobile", "password", "emailId",
            "isNewCustomer", "isVerified", "totalRewardPoints", "badgCount", "loyaltynumber"};
    private static final String[] CUSTOMER_DETAIL_KEYS = {"customerId", "firstname", "emailId", "phone", "isVerified",
            "totalRewardPoints", "loyaltynumber"};
    private static final String[] OFFER_KEYS = {"offerId", "offerType", "locationId", "offertitle", "description", "redeempoint"};

    private final JsonObject data;
    private final Random random = new Random();
    private String baseUrl = "";

    Services(JsonObject data) {
        this.data = data;
    }

    /** Status 2 answer with a readable message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** Answers one service call, or null for an unknown service name. */
    JsonObject call(String name, String text, String baseUrl) {
        this.baseUrl = baseUrl;
        try {
            JsonObject b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String restaurant = str(b, "restaurantId");
            if (!restaurant.isEmpty() && num(b, "restaurantId") != restaurant().get("restaurantId").getAsInt()) {
                throw new Fail("Unknown restaurant");
            }
            switch (name) {
                case "getAppMessages": return ok("", list("appMessages"));
                case "getRestaurantAllInfo": return ok("", restaurant());
                case "CheckAppVersion": return ok("", required("version", "Version information is not available"));
                case "getLocationInfo": return ok("", list("locations"));
                case "getGalleryOfRestaurant": return ok("", list("gallery"));
                case "addUpdateCustomer": return addUpdateCustomer(b);
                case "LoginVerification": return login(b);
                case "ForgottPassword": return forgotPassword(b);
                case "getCustomerDetails": return customerDetails(b);
                case "CustomerKeyVerification": return verifyKey(b);
                case "ReSendVerficationCode": return resendKey(b);
                case "logout": return logout(b);
                case "UpdateDeviceToken": return updateDeviceToken(b);
                case "getMenuCategory_Version1": return ok("", list("categories"));
                case "getAllMenuItems_Version2": return menuItems(b);
                case "getMenuItemDetails_Version2": return ok("", menuOut(item(id(b, "menuitemId")), id(b, "customerId")));
                case "getMenuItemFavorite_Version1": return favourites(b);
                case "addFavorite": return addFavourite(b);
                case "DeleteFavorite": return deleteFavourite(b);
                case "addFacebookShareOnItem": return facebookShare(b);
                case "getRestaurantOffers": return offers(b);
                case "checkCustomerRewardPoints": return rewardPoints(b);
                case "checkSpecialOfferNewVersion": return specialOffers(b);
                case "getTestimonialOfRestaurant": return testimonials();
                case "addTestimonial": return addTestimonial(b);
                case "getNotification": return notifications(b);
                case "getDeliveryAddress_Version1": return addresses(b);
                case "addDeliveryAddresss": return addAddress(b);
                case "deleteDeliveryAddress": return deleteAddress(b);
                case "getDeliveryChargesInfo": return ok("", chargeInfo(id(b, "locationId")));
                case "calculateDeliveryCharges": return calculateCharges(b);
                case "addOrders": return addOrder(b);
                case "addPayment": return addPayment(b);
                case "getOrderHistory": return orderHistory(b);
                case "getOrderHistoryDetails": return orderDetails(b);
                case "addCrashReport": return crashReport(b);
                default: return null;
            }
        } catch (Fail f) {
            return reply(2, f.getMessage(), new JsonPrimitive(""));
        } catch (RuntimeException e) {
            return reply(2, "Invalid request: " + e.getMessage(), new JsonPrimitive(""));
        }
    }

    /** TABLERESERVE: the reservation times of a location. */
    JsonObject tableReservation(Map<String, String> query) {
        JsonArray times = data.getAsJsonObject("reservationTimes").getAsJsonArray(query.getOrDefault("locationid", ""));
        if (!"tablereservationtime".equals(query.get("ref")) || times == null) {
            return reply(2, "No reservation times for this location", new JsonPrimitive(""));
        }
        return ok("", times);
    }

    // ---- accounts ----

    private JsonObject addUpdateCustomer(JsonObject b) {
        String name = str(b, "firstName").trim();
        String phone = str(b, "phone").trim();
        String pass = str(b, "pass");
        int customerId = id(b, "customerId");
        if (name.isEmpty() || phone.isEmpty() || (customerId == 0 && pass.isEmpty())) {
            throw new Fail("Name, mobile number and password are required");
        }
        for (JsonElement e : list("customers")) {
            JsonObject other = e.getAsJsonObject();
            if (str(other, "phone").equals(phone) && id(other, "customerId") != customerId) {
                throw new Fail("This mobile number is already registered");
            }
        }
        JsonObject c;
        String message;
        if (customerId == 0) {
            c = new JsonObject();
            c.addProperty("customerId", nextId(list("customers"), "customerId"));
            c.addProperty("isNewCustomer", true);
            c.addProperty("isVerified", false);
            c.addProperty("totalRewardPoints", 0);
            c.addProperty("badgCount", 0);
            c.addProperty("activationKey", newKey());
            c.add("favourites", new JsonArray());
            c.add("addresses", new JsonArray());
            c.add("orders", new JsonArray());
            list("customers").add(c);
            message = "Registration successful. Your activation code has been sent to your mobile.";
        } else {
            c = customer(customerId);
            message = "Your details have been updated.";
        }
        c.addProperty("firstname", name);
        c.addProperty("phone", phone);
        c.addProperty("mobile", phone);
        c.addProperty("emailId", str(b, "emailId").trim());
        c.addProperty("loyaltynumber", str(b, "loyaltynumber").trim());
        if (!pass.isEmpty()) {
            c.addProperty("password", pass);
        }
        if (!str(b, "deviceToken").isEmpty()) {
            c.addProperty("deviceToken", str(b, "deviceToken"));
        }
        return ok(message, pick(c, CUSTOMER_KEYS));
    }

    private JsonObject login(JsonObject b) {
        JsonObject c = customerByPhone(str(b, "username"));
        if (c == null || !str(c, "password").equals(str(b, "password"))) {
            throw new Fail("Invalid mobile number or password");
        }
        if (!str(b, "deviceToken").isEmpty()) {
            c.addProperty("deviceToken", str(b, "deviceToken"));
        }
        return ok("Login successful", pick(c, CUSTOMER_KEYS));
    }

    private JsonObject forgotPassword(JsonObject b) {
        if (customerByPhone(str(b, "username")) == null) {
            throw new Fail("This mobile number is not registered");
        }
        return ok("Your password has been sent to your registered mobile number.", new JsonPrimitive(""));
    }

    private JsonObject customerDetails(JsonObject b) {
        JsonObject result = new JsonObject();
        result.add("customerDetails", pick(customer(id(b, "customerId")), CUSTOMER_DETAIL_KEYS));
        return ok("", result);
    }

    private JsonObject verifyKey(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        String code = str(b, "activationcode").trim();
        if (code.isEmpty()) {
            throw new Fail("Please enter your activation code");
        }
        if (!code.equals(str(c, "activationKey"))) {
            throw new Fail("The activation code is not correct");
        }
        c.addProperty("isVerified", true);
        return ok("Your account has been verified.", new JsonPrimitive(""));
    }

    private JsonObject resendKey(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        if (c.get("isVerified").getAsBoolean()) {
            throw new Fail("Your account is already verified");
        }
        c.addProperty("activationKey", newKey());
        return ok("A new activation code has been sent to your mobile.", new JsonPrimitive(""));
    }

    private JsonObject logout(JsonObject b) {
        customer(id(b, "customerId")).addProperty("deviceToken", "");
        JsonObject result = new JsonObject();
        result.addProperty("Message", "You have been logged out.");
        return ok("You have been logged out.", result);
    }

    private JsonObject updateDeviceToken(JsonObject b) {
        customer(id(b, "customerId")).addProperty("deviceToken", str(b, "deviceToken"));
        return ok("Device token updated", new JsonPrimitive(""));
    }

    // ---- menu and favourites ----

    private JsonObject menuItems(JsonObject b) {
        String[] ids = str(b, "categories").split(",");
        int catId = (int) parse(ids[ids.length - 1]);
        JsonArray result = new JsonArray();
        for (JsonElement e : list("menuItems")) {
            if (catId != 0 && id(e.getAsJsonObject(), "catId") == catId) {
                result.add(menuOut(e.getAsJsonObject(), id(b, "customerId")));
            }
        }
        return ok("", result);
    }

    private JsonObject menuOut(JsonObject item, int customerId) {
        JsonObject out = item.deepCopy();
        JsonObject c = find(list("customers"), "customerId", customerId);
        out.addProperty("isFavoriteMenu", c != null && find(c.getAsJsonArray("favourites"), "menuitemid", id(item, "menuitemId")) != null);
        return out;
    }

    private JsonObject favourites(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        JsonArray result = new JsonArray();
        int sort = 1;
        for (JsonElement e : c.getAsJsonArray("favourites")) {
            JsonObject fav = e.getAsJsonObject();
            JsonObject item = item(id(fav, "menuitemid"));
            JsonObject out = new JsonObject();
            out.addProperty("customerid", id(c, "customerId"));
            out.addProperty("sortorder", sort++);
            out.addProperty("menuitemid", id(item, "menuitemId"));
            out.addProperty("creationdate", str(fav, "creationdate"));
            out.addProperty("menuItemName", str(item, "menuItemName"));
            out.addProperty("description", str(item, "description"));
            result.add(out);
        }
        return ok("", result);
    }

    private JsonObject addFavourite(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        int itemId = id(item(id(b, "menuItemId")), "menuitemId");
        JsonArray favs = c.getAsJsonArray("favourites");
        if (find(favs, "menuitemid", itemId) != null) {
            return ok("This item is already in your favourites.", new JsonPrimitive(""));
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("menuitemid", itemId);
        fav.addProperty("creationdate", now("dd MMM yyyy"));
        favs.add(fav);
        return ok("Added to your favourites.", new JsonPrimitive(""));
    }

    private JsonObject deleteFavourite(JsonObject b) {
        JsonArray favs = customer(id(b, "customerId")).getAsJsonArray("favourites");
        JsonObject fav = find(favs, "menuitemid", id(b, "menuitemId"));
        if (fav == null) {
            throw new Fail("This item is not in your favourites");
        }
        favs.remove(fav);
        return ok("Removed from your favourites.", message("Removed from your favourites."));
    }

    private JsonObject facebookShare(JsonObject b) {
        JsonObject item = item(id(b, "menuitemid"));
        int likes = (int) num(item, "totallikes") + 1;
        item.addProperty("totallikes", String.valueOf(likes));
        JsonObject c = find(list("customers"), "customerId", id(b, "customerid"));
        int points = 0;
        String status = "Thanks for sharing!";
        if (c != null) {
            if (!c.has("sharedItems")) {
                c.add("sharedItems", new JsonArray());
            }
            JsonArray shared = c.getAsJsonArray("sharedItems");
            if (!shared.contains(new JsonPrimitive(id(item, "menuitemId")))) {
                shared.add(id(item, "menuitemId"));
                points = id(restaurant(), "facebookSharePoints");
                c.addProperty("totalRewardPoints", id(c, "totalRewardPoints") + points);
                status = "Thanks for sharing! You earned " + points + " reward points.";
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("likecount", likes);
        result.addProperty("points", points);
        result.addProperty("status", status);
        result.addProperty("totalrewardpoints", c == null ? 0 : id(c, "totalRewardPoints"));
        return ok(status, result);
    }

    // ---- offers and rewards ----

    private JsonObject offers(JsonObject b) {
        JsonArray offers = new JsonArray();
        for (JsonObject offer : offersAt(id(b, "LocationId"), 0)) {
            offers.add(pick(offer, OFFER_KEYS));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offerMenuItemIds")) {
            JsonObject item = item(e.getAsInt());
            JsonObject out = pick(item, "menuitemId", "menuItemName", "imgurl", "thumbimgurl", "description");
            out.addProperty("totallikes", (int) num(item, "totallikes"));
            out.addProperty("isMultiplePrice", item.getAsJsonArray("PriceList").size() > 1);
            out.add("MenuStatusList", item.get("MenuStausList").deepCopy());
            out.add("PriceList", item.get("PriceList").deepCopy());
            items.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("OfferLists", offers);
        result.add("MenuitemList", items);
        return ok("", result);
    }

    private JsonObject rewardPoints(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        int points = id(b, "rewardpoints");
        if (points <= 0) {
            throw new Fail("Please enter the reward points to redeem");
        }
        if (points > id(c, "totalRewardPoints")) {
            throw new Fail("You do not have enough reward points");
        }
        double discount = money((double) points / id(restaurant(), "rewardValue"));
        if (discount > num(b, "amount")) {
            throw new Fail("The discount cannot be more than the order amount");
        }
        JsonObject result = new JsonObject();
        result.addProperty("customerId", id(c, "customerId"));
        result.addProperty("totalrewardpoints", id(c, "totalRewardPoints"));
        result.addProperty("discount", discount);
        result.addProperty("redeemrewardpoints", points);
        return ok("", result);
    }

    private JsonObject specialOffers(JsonObject b) {
        double amount = num(b, "amount");
        JsonObject c = find(list("customers"), "customerId", id(b, "customerId"));
        boolean first = c != null && firstOrderAllowed(c);
        double percent = num(restaurant(), "firstOrderDiscount");
        JsonObject firstOrder = new JsonObject();
        firstOrder.addProperty("discount", first ? money(amount * percent / 100) : 0);
        firstOrder.addProperty("discountPercentage", percent);
        firstOrder.addProperty("discountType", 1);
        JsonArray details = new JsonArray();
        for (JsonObject offer : offersAt(id(b, "locationId"), 1)) {
            if (amount >= num(offer, "minamount")) {
                JsonObject d = new JsonObject();
                d.addProperty("specialOfferId", id(offer, "offerId"));
                d.addProperty("title", str(offer, "offertitle"));
                d.addProperty("description", str(offer, "description"));
                details.add(d);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("isfirstOrder", first ? 1 : 0);
        result.add("firstOrder", firstOrder);
        result.add("specialOfferDetail", details);
        return ok("", result);
    }

    /** Offers for a location (or for every location) of the given type; type 0 means any. */
    private List<JsonObject> offersAt(int locationId, int type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list("offers")) {
            JsonObject offer = e.getAsJsonObject();
            int at = id(offer, "locationId");
            if ((at == 0 || at == locationId) && (type == 0 || id(offer, "offerType") == type)) {
                result.add(offer);
            }
        }
        return result;
    }

    private boolean firstOrderAllowed(JsonObject c) {
        if (!c.get("isNewCustomer").getAsBoolean()) {
            return false;
        }
        for (JsonElement e : c.getAsJsonArray("orders")) {
            if (!str(e.getAsJsonObject(), "status").equals("Cancelled")) {
                return false;
            }
        }
        return true;
    }

    // ---- testimonials, notifications, crash reports ----

    private JsonObject testimonials() {
        List<JsonObject> all = objects(list("testimonials"));
        all.sort(Comparator.comparingLong((JsonObject t) -> (long) num(t, "creationdate")).reversed());
        JsonArray result = new JsonArray();
        all.forEach(result::add);
        return ok("", result);
    }

    private JsonObject addTestimonial(JsonObject b) {
        JsonObject info = b.has("TestimonialInfo") ? b.getAsJsonObject("TestimonialInfo") : new JsonObject();
        String name = str(info, "name").trim();
        String phone = str(info, "phone").trim();
        String comment = str(info, "comment").trim();
        if (name.isEmpty() || phone.isEmpty() || comment.isEmpty()) {
            throw new Fail("Please enter your name, mobile number and comment");
        }
        JsonObject t = new JsonObject();
        t.addProperty("reviewId", nextId(list("testimonials"), "reviewId"));
        t.addProperty("restaurantId", id(restaurant(), "restaurantId"));
        t.addProperty("customerId", id(info, "customerId"));
        t.addProperty("locationId", id(info, "locationId"));
        t.addProperty("name", name);
        t.addProperty("phone", phone);
        t.addProperty("email", str(info, "email").trim());
        t.addProperty("comment", comment);
        t.addProperty("creationdate", String.valueOf(System.currentTimeMillis()));
        t.addProperty("creationdatenew", now("dd MMM yyyy"));
        list("testimonials").add(t);
        return ok("Thank you for your testimonial.", message("Thank you for your testimonial."));
    }

    private JsonObject notifications(JsonObject b) {
        int lastId = id(b, "lastId");
        int size = id(b, "pagesize") > 0 ? id(b, "pagesize") : 10;
        List<JsonObject> all = objects(list("notifications"));
        all.sort(Comparator.comparingInt((JsonObject n) -> id(n, "id")).reversed());
        JsonArray page = new JsonArray();
        int unread = 0;
        for (JsonObject n : all) {
            if (!n.get("isread").getAsBoolean()) {
                unread++;
            }
            if ((lastId == 0 || id(n, "id") < lastId) && page.size() < size) {
                page.add(n);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("badgecount", unread);
        result.addProperty("totalCount", all.size());
        result.add("NotificatioList", page);
        return ok("", result);
    }

    private JsonObject crashReport(JsonObject b) {
        JsonObject report = b.deepCopy();
        report.addProperty("receivedAt", now("yyyy-MM-dd HH:mm:ss"));
        list("crashReports").add(report);
        return ok("Crash report received", new JsonPrimitive(""));
    }

    // ---- addresses and delivery charges ----

    private JsonObject addresses(JsonObject b) {
        JsonObject result = new JsonObject();
        result.addProperty("ukdatetime", now("dd MMM yyyy HH:mm"));
        result.add("AddressLists", customer(id(b, "customerId")).get("addresses").deepCopy());
        return ok("", result);
    }

    private JsonObject addAddress(JsonObject b) {
        JsonObject info = b.has("DeliveryAddressInfo") ? b.getAsJsonObject("DeliveryAddressInfo") : new JsonObject();
        JsonObject c = customer(id(info, "customerId"));
        String zipcode = str(info, "zipcode").trim().toUpperCase(Locale.ROOT);
        if (str(info, "address1").isBlank() || str(info, "city").isBlank() || zipcode.isEmpty()) {
            throw new Fail("Address line 1, city and postcode are required");
        }
        JsonObject place = null;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("zipcodes").entrySet()) {
            if (e.getKey().replace(" ", "").equalsIgnoreCase(zipcode.replace(" ", ""))) {
                place = e.getValue().getAsJsonObject();
            }
        }
        if (place == null) {
            throw new Fail("Address not found");
        }
        int nextId = 1;
        for (JsonElement e : list("customers")) {
            nextId = Math.max(nextId, nextId(e.getAsJsonObject().getAsJsonArray("addresses"), "deliveryaddressId"));
        }
        JsonObject a = new JsonObject();
        a.addProperty("deliveryaddressId", nextId);
        for (String key : new String[]{"address1", "address2", "landmark", "city"}) {
            a.addProperty(key, str(info, key).trim());
        }
        a.addProperty("state", "");
        a.addProperty("zipcode", zipcode);
        a.addProperty("latitude", num(place, "lat"));
        a.addProperty("longitude", num(place, "lng"));
        c.getAsJsonArray("addresses").add(a);
        return ok("Address added", pick(a, "deliveryaddressId", "latitude", "longitude"));
    }

    private JsonObject deleteAddress(JsonObject b) {
        for (JsonElement e : list("customers")) {
            JsonArray addresses = e.getAsJsonObject().getAsJsonArray("addresses");
            JsonObject a = find(addresses, "deliveryaddressId", id(b, "deliveryaddressId"));
            if (a != null) {
                addresses.remove(a);
                return ok("Address deleted", message("Address deleted"));
            }
        }
        throw new Fail("Address not found");
    }

    private JsonObject chargeInfo(int locationId) {
        JsonElement info = data.getAsJsonObject("deliveryCharges").get(String.valueOf(locationId));
        if (info == null) {
            throw new Fail("Delivery is not available from this location");
        }
        return info.getAsJsonObject();
    }

    private JsonObject calculateCharges(JsonObject b) {
        JsonObject address = address(customer(id(b, "customerId")), id(b, "addressId"));
        double[] charge = deliveryCharge(id(b, "locationId"), address, num(b, "totalAmount"));
        JsonObject result = new JsonObject();
        result.addProperty("distance", charge[0]);
        result.addProperty("deliveryCharges", charge[1]);
        return ok("", result);
    }

    private JsonObject address(JsonObject c, int addressId) {
        JsonObject a = find(c.getAsJsonArray("addresses"), "deliveryaddressId", addressId);
        if (a == null) {
            throw new Fail("Address not found");
        }
        return a;
    }

    /** {distance in miles, charge} from the location's bands; fails beyond maxkm or without a band. */
    private double[] deliveryCharge(int locationId, JsonObject address, double amount) {
        JsonObject info = chargeInfo(locationId);
        JsonObject loc = find(list("locations"), "locationId", locationId);
        double distance = miles(num(loc, "latitude"), num(loc, "longitude"), num(address, "latitude"), num(address, "longitude"));
        if (distance * KM_PER_MILE <= num(info, "maxkm")) {
            for (JsonElement e : info.getAsJsonArray("DeliveryCharges")) {
                JsonObject band = e.getAsJsonObject();
                boolean inMiles = distance >= num(band, "frommiles") && (num(band, "tomiles") == 0 || distance < num(band, "tomiles"));
                boolean inAmount = amount >= num(band, "fromamount") && (num(band, "toamount") == 0 || amount <= num(band, "toamount"));
                if (inMiles && inAmount) {
                    return new double[]{money(distance), num(band, "charges")};
                }
            }
        }
        throw new Fail("Delivery is not available to this address");
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- orders ----

    private JsonObject addOrder(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        int locationId = id(b, "locationId");
        JsonObject location = find(list("locations"), "locationId", locationId);
        if (location == null) {
            throw new Fail("Please choose a location");
        }
        JsonArray lines = b.has("OrderItems") ? b.getAsJsonArray("OrderItems") : new JsonArray();
        if (lines.size() == 0) {
            throw new Fail("Your cart is empty");
        }
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (JsonElement e : lines) {
            JsonObject orderItem = orderItem(e.getAsJsonObject());
            subtotal += num(orderItem, "linePrice");
            items.add(orderItem);
        }
        subtotal = money(subtotal);

        String orderType = str(b, "orderType");
        double deliveryCharges = 0;
        int addressId = 0;
        if (orderType.equals("Delivery")) {
            if (!restaurant().get("isDelivery").getAsBoolean()) {
                throw new Fail("Delivery is not available");
            }
            addressId = id(b, "deliveryAddressId");
            deliveryCharges = deliveryCharge(locationId, address(c, addressId), subtotal)[1];
        } else if (!orderType.equals("Take Away") || !restaurant().get("isTakeaway").getAsBoolean()) {
            throw new Fail("Please choose Delivery or Take Away");
        }

        int redeemPoints = id(b, "redeemPoints");
        int offerPoints = 0;
        JsonArray offers = new JsonArray();
        for (JsonElement e : b.has("RedeemOffers") ? b.getAsJsonArray("RedeemOffers") : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject offer = find(list("offers"), "offerId", id(line, "offerId"));
            int quantity = id(line, "quantity");
            if (offer == null || id(offer, "offerType") != 2 || !offersAt(locationId, 2).contains(offer)) {
                throw new Fail("Reward offer not found");
            }
            if (quantity <= 0) {
                throw new Fail("Quantity must be at least 1");
            }
            JsonObject redeemed = new JsonObject();
            redeemed.addProperty("offerId", id(offer, "offerId"));
            redeemed.addProperty("offertitle", str(offer, "offertitle"));
            redeemed.addProperty("quantity", quantity);
            redeemed.addProperty("redeempoint", id(offer, "redeempoint") * quantity);
            offerPoints += id(offer, "redeempoint") * quantity;
            offers.add(redeemed);
        }
        if (redeemPoints < 0 || redeemPoints + offerPoints > id(c, "totalRewardPoints")) {
            throw new Fail("You do not have enough reward points");
        }

        double percent = 0;
        int offerId = id(b, "specialOfferId");
        boolean firstOrder = bool(b, "isFirstOrder");
        if (firstOrder) {
            if (!firstOrderAllowed(c)) {
                throw new Fail("The first order discount is only for your first order");
            }
            percent = num(restaurant(), "firstOrderDiscount");
        } else if (offerId > 0) {
            JsonObject offer = find(list("offers"), "offerId", offerId);
            if (offer == null || !offersAt(locationId, 1).contains(offer)) {
                throw new Fail("Special offer not found");
            }
            if (subtotal < num(offer, "minamount")) {
                throw new Fail(String.format(Locale.ROOT, "This offer needs an order of at least %.2f", num(offer, "minamount")));
            }
            percent = num(offer, "discountpercent");
        }
        double discount = money(Math.min(subtotal, (double) redeemPoints / id(restaurant(), "rewardValue") + subtotal * percent / 100));
        double total = money(subtotal - discount + deliveryCharges);

        int orderId = 1;
        for (JsonElement e : list("customers")) {
            orderId = Math.max(orderId, nextId(e.getAsJsonObject().getAsJsonArray("orders"), "orderId"));
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", String.valueOf(10000 + orderId));
        order.addProperty("customerId", id(c, "customerId"));
        order.addProperty("locationId", locationId);
        order.addProperty("orderType", orderType);
        order.addProperty("deliveryAddressId", addressId);
        order.addProperty("contactTime", str(b, "contactTime"));
        order.addProperty("comment", str(b, "comment"));
        order.addProperty("loyaltyNumber", str(b, "loyaltyNumber"));
        order.addProperty("status", "Pending");
        order.addProperty("orderDate", now("dd MMM yyyy"));
        order.addProperty("orderTime", now("HH:mm"));
        order.addProperty("subtotal", subtotal);
        order.addProperty("discount", discount);
        order.addProperty("redeemPoints", redeemPoints);
        order.addProperty("offerPoints", offerPoints);
        order.addProperty("deliveryCharges", deliveryCharges);
        order.addProperty("cardCharge", 0);
        order.addProperty("total", total);
        order.addProperty("specialOfferId", firstOrder ? 0 : offerId);
        order.addProperty("isFirstOrder", firstOrder);
        order.add("items", items);
        order.add("offers", offers);
        c.getAsJsonArray("orders").add(order);
        c.addProperty("totalRewardPoints", id(c, "totalRewardPoints") - redeemPoints - offerPoints);
        c.addProperty("isNewCustomer", false);

        JsonObject result = new JsonObject();
        result.addProperty("orderId", String.valueOf(orderId));
        result.addProperty("cardCount", "0");
        result.addProperty("orderNo", str(order, "orderNo"));
        result.addProperty("totalamount", String.format(Locale.ROOT, "%.2f", total));
        result.addProperty("orderdate", str(order, "orderDate") + " " + str(order, "orderTime"));
        result.addProperty("paymenturl", baseUrl + "/pay/" + orderId);
        result.addProperty("message", "Your order #" + str(order, "orderNo") + " has been placed.");
        return ok("Your order has been placed.", result);
    }

    /** Prices one cart line from the menu: the chosen price entry plus its chosen options, times quantity. */
    private JsonObject orderItem(JsonObject line) {
        JsonObject item = item(id(line, "menuitemId"));
        String name = str(item, "menuItemName");
        int quantity = id(line, "quantity");
        if (!item.get("instock").getAsBoolean()) {
            throw new Fail(name + " is not available");
        }
        if (quantity <= 0) {
            throw new Fail("Quantity must be at least 1");
        }
        JsonObject price = find(item.getAsJsonArray("PriceList"), "typeid", id(line, "typeid"));
        if (price == null) {
            throw new Fail("Please choose a size for " + name);
        }
        Set<Integer> chosen = new LinkedHashSet<>();
        for (JsonElement e : line.has("optionTypeIds") ? line.getAsJsonArray("optionTypeIds") : new JsonArray()) {
            chosen.add((int) parse(e.getAsString()));
        }
        JsonArray options = price.has("OptionList") ? price.getAsJsonArray("OptionList") : new JsonArray();
        JsonArray picked = new JsonArray();
        double unit = num(price, "price");
        Set<String> compulsory = new LinkedHashSet<>();
        Set<String> answered = new LinkedHashSet<>();
        for (JsonElement e : options) {
            JsonObject option = e.getAsJsonObject();
            boolean isChosen = chosen.remove(id(option, "typeid"));
            if (bool(option, "isCompulsory")) {
                compulsory.add(str(option, "labelText"));
            }
            if (isChosen) {
                answered.add(str(option, "labelText"));
                unit += num(option, "price");
                picked.add(option.deepCopy());
            }
        }
        if (!chosen.isEmpty()) {
            throw new Fail("Unknown option " + chosen.iterator().next() + " for " + name);
        }
        compulsory.removeAll(answered);
        if (!compulsory.isEmpty()) {
            throw new Fail("Please choose " + String.join(", ", compulsory) + " for " + name);
        }
        JsonObject pricePicked = price.deepCopy();
        pricePicked.add("OptionList", picked);
        JsonObject out = pick(item, "menuitemId", "catId", "description", "thumbimgurl", "totallikes", "rewardpoints");
        out.addProperty("itemname", name);
        out.addProperty("imageurl", str(item, "imgurl"));
        out.addProperty("quantity", quantity);
        out.addProperty("unitPrice", money(unit));
        out.addProperty("linePrice", money(unit * quantity));
        out.add("price", pricePicked);
        return out;
    }

    private JsonObject addPayment(JsonObject b) {
        JsonObject order = findOrder(str(b, "orderId"));
        if (order == null) {
            throw new Fail("Order not found");
        }
        String status = str(order, "status");
        if (str(b, "paymentStatus").equalsIgnoreCase("Cancelled") && status.equals("Pending")) {
            order.addProperty("status", "Cancelled");
            JsonObject c = customer(id(order, "customerId"));
            c.addProperty("totalRewardPoints", id(c, "totalRewardPoints") + id(order, "redeemPoints") + id(order, "offerPoints"));
            if (order.get("isFirstOrder").getAsBoolean()) {
                c.addProperty("isNewCustomer", true);
            }
            return reply(1, "Your order has been cancelled.", payment(order, "Cancelled"));
        }
        if (str(b, "paymentStatus").equalsIgnoreCase("Cancelled") && status.equals("Paid")) {
            throw new Fail("This order has already been paid");
        }
        return reply(1, "Order status: " + status, payment(order, status));
    }

    /** The add-payment answer: the order and its payment status. */
    private static JsonObject payment(JsonObject order, String status) {
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id(order, "orderId"));
        out.addProperty("paymentStatus", status);
        return out;
    }

    private JsonObject orderHistory(JsonObject b) {
        JsonArray result = new JsonArray();
        JsonArray orders = customer(id(b, "customerId")).getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("orderId", id(order, "orderId"));
            out.addProperty("orderNo", str(order, "orderNo"));
            out.addProperty("orderstatus", str(order, "status"));
            out.addProperty("ordertype", str(order, "orderType"));
            out.addProperty("totalamount", String.format(Locale.ROOT, "%.2f", num(order, "subtotal") - num(order, "discount")));
            out.addProperty("deliveryCharges", num(order, "deliveryCharges"));
            out.addProperty("cardCharge", num(order, "cardCharge"));
            out.addProperty("contactDatetime", str(order, "orderDate") + " " + contactTime(order));
            result.add(out);
        }
        return ok("", result);
    }

    private JsonObject orderDetails(JsonObject b) {
        JsonObject c = customer(id(b, "customerId"));
        JsonObject order = find(c.getAsJsonArray("orders"), "orderId", id(b, "orderId"));
        if (order == null) {
            throw new Fail("Order not found");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject menu = find(list("menuItems"), "menuitemId", id(item, "menuitemId"));
            JsonObject out = new JsonObject();
            out.addProperty("orderitemId", id(item, "menuitemId"));
            out.addProperty("catId", id(item, "catId"));
            out.addProperty("locationId", id(order, "locationId"));
            out.addProperty("qty", id(item, "quantity"));
            out.addProperty("redeempoints", id(order, "redeemPoints"));
            out.addProperty("rewardpoints", id(item, "rewardpoints"));
            out.addProperty("totalprice", num(item, "linePrice"));
            out.addProperty("subtotal", num(item, "unitPrice"));
            out.addProperty("deliveryCharges", num(order, "deliveryCharges"));
            out.addProperty("cardCharge", num(order, "cardCharge"));
            out.addProperty("discount", String.format(Locale.ROOT, "%.2f", num(order, "discount")));
            for (String key : new String[]{"itemname", "description", "thumbimgurl", "imageurl", "totallikes"}) {
                out.addProperty(key, str(item, key));
            }
            out.addProperty("isavailable", menu != null && menu.get("instock").getAsBoolean());
            JsonArray priceList = new JsonArray();
            priceList.add(item.get("price").deepCopy());
            out.add("PriceList", priceList);
            items.add(out);
        }
        JsonArray offers = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("offers")) {
            offers.add(pick(e.getAsJsonObject(), "offertitle", "redeempoint"));
        }
        JsonObject history = new JsonObject();
        history.addProperty("orderNo", str(order, "orderNo"));
        history.addProperty("yoyoContactDate", str(order, "orderDate"));
        history.addProperty("contacttime", contactTime(order));
        JsonObject result = new JsonObject();
        result.add("orderedItems", items);
        result.add("orderedOffers", offers);
        result.add("orderStatusHistory", history);
        return ok("", result);
    }

    private static String contactTime(JsonObject order) {
        return str(order, "contactTime").isBlank() ? str(order, "orderTime") : str(order, "contactTime");
    }

    JsonObject findOrder(String orderId) {
        int wanted = (int) parse(orderId);
        for (JsonElement e : list("customers")) {
            JsonObject order = find(e.getAsJsonObject().getAsJsonArray("orders"), "orderId", wanted);
            if (order != null) {
                return order;
            }
        }
        return null;
    }

    /** Paid by the payment service: the order becomes "Paid" and its items' reward points go to the customer. */
    void markPaid(String orderId) {
        JsonObject order = findOrder(orderId);
        if (order == null || !str(order, "status").equals("Pending")) {
            throw new IllegalStateException("No pending order " + orderId);
        }
        order.addProperty("status", "Paid");
        int points = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            points += id(e.getAsJsonObject(), "rewardpoints") * id(e.getAsJsonObject(), "quantity");
        }
        JsonObject c = customer(id(order, "customerId"));
        c.addProperty("totalRewardPoints", id(c, "totalRewardPoints") + points);
    }

    // ---- helpers ----

    private JsonObject restaurant() {
        return data.getAsJsonObject("restaurant");
    }

    private JsonObject required(String key, String message) {
        if (!data.has(key)) {
            throw new Fail(message);
        }
        return data.getAsJsonObject(key);
    }

    private JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    private JsonObject customer(int customerId) {
        JsonObject c = find(list("customers"), "customerId", customerId);
        if (c == null) {
            throw new Fail("Customer not found");
        }
        return c;
    }

    private JsonObject customerByPhone(String phone) {
        for (JsonElement e : list("customers")) {
            if (!phone.isBlank() && str(e.getAsJsonObject(), "phone").equals(phone.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject item(int menuitemId) {
        JsonObject item = find(list("menuItems"), "menuitemId", menuitemId);
        if (item == null) {
            throw new Fail("Menu item not found");
        }
        return item;
    }

    private String newKey() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static JsonObject find(JsonArray array, String key, int id) {
        for (JsonElement e : array) {
            if (id(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, id(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        array.forEach(e -> result.add(e.getAsJsonObject()));
        return result;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (source.has(key)) {
                out.add(key, source.get(key).deepCopy());
            }
        }
        return out;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** A value as text, whether it came as a JSON string or a number; "" when missing. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        return parse(str(o, key));
    }

    private static int id(JsonObject o, String key) {
        return (int) num(o, key);
    }

    private static boolean bool(JsonObject o, String key) {
        String value = str(o, key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        return format.format(new Date());
    }

    private static JsonObject ok(String message, JsonElement result) {
        return reply(1, message, result);
    }

    private static JsonObject reply(int status, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("result", result.deepCopy());
        return o;
    }
}
