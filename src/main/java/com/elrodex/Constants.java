/*
 * Holds app-wide values as public static fields: fixed strings, keys, formats and limits, plus
 * mutable flags and lists that screens set and read to pass state to each other. No field is
 * final, so any code can reassign them. The flags and the selectedIds and orderItems lists keep
 * their values for the life of the process until something resets them.
 */
package com.elrodex;

import java.util.ArrayList;

public class Constants {
    public static boolean sendAuthHeader = true;
    public static String DEVICE_TYPE = "2";
    public static String DEFAULT_SELECTION = "0";
    public static boolean isGuest = false;
    public static boolean isBuyNow = false;
    public static String EXTRA_FROM_MY_ACCOUNT = "fromMyaccount";


    /**
     * SimpleDateFormat pattern: month/day/four-digit year, then a 12-hour clock with seconds and
     * the AM/PM marker.
     */
    public static String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a";

    public static String HTTP_PREFIX = "http://";
    public static String HTTPS_PREFIX = "https://";
    public static String COMMA = ",";
    public static String COLON_SEPARATOR  = ": ";

    public static String OPEN_PAREN = "(";
    public static String CLOSE_PAREN = ")";
    public static String DASH = "-";
    public static String HASH = "#";
    public static String SPACE = " ";

    public static int ITEM_SPACING_DP = 20;
    public static String MULTIPLY_SIGN = " X ";
    public static String NEWLINE = "\n";
    public static String DOT_SEPARATOR = ". ";

    public static int MIN_QUANTITY = 1;
    public static int MAX_QUANTITY = 999;

    /**
     * Patterns for String.format: %d prints an integer and %e prints a number in scientific
     * notation.
     */
    public static String FORMAT_INT = "%d";
    public static String FORMAT_EXP = "%e";
    public static String PERCENT = "%";
    public static String RESULT_WRAPPER_KEY = "d";

    public static int DEFAULT_PAGE = 1;
    public static int INITIAL_PAGE = 0;
    public static long DELAY_MS = 1000L;

    public static String EXTRA_CATEGORY_ID = "categoryID";
    public static String EXTRA_FROM = "from";

    public static String EMPTY = "";
    public static String HASH_ALGORITHM = "MD5";
    public static boolean isOfferApplied = false;
    /**
     * Shared mutable list; anything one screen adds stays visible to every other reader.
     */
    public static ArrayList<Integer> selectedIds = new ArrayList<>();
    public static String EXTRA_FROM_NAVIGATION = "fromNavigation";
    public static String EXTRA_FROM_LOCATION = "fromlocation";
    public static String EXTRA_CATEGORY_NAME = "categoryname";
    public static String EXTRA_OFFER_TITLE = "offerTitle";
    public static String EXTRA_OFFER_DESCRIPTION = "offerDescription";

    public static int PAGE_SIZE = 20;
    /*Advertise Image Url*/
    public static String ADVERTISE_IMAGE_URL = "https://media.example/wp-content/uploads/2015/10/advertise.png";
    public static String VEG_LABEL_IMAGE_URL = "https://upload.wikimedia.org/wikipedia/commons/thumb/b/b0/India_vegetarian_labels.svg/2000px-India_vegetarian_labels.svg.png";
    public static boolean isAdvertiseEnabled = true;

    //Maps
    public static String DEFAULT_LATITUDE = "23.035347";
    public static String DEFAULT_LONGITUDE = "72.560704";

    public static String STORE_LATITUDE = "23.033438";
    public static String STORE_LONGITUDE = "72.5608188";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";
    public static String API_VERSION_PREFIX = "v";





    /*
    * Notification Handling
    * */
    public static String KEY_MESSAGE = "message";
    public static String KEY_NOTIFICATION_TYPE = "notificationType";
    public static boolean isSplashShown = false;
    public static boolean isCartUpdated = false;
    public static boolean isNotificationsEnabled = true;
    public static boolean isPaymentPending = false;
    public static boolean isReviewRequired = false;

    /*
    * Order flow flags
    * */
    public static boolean confirmOrderFromMenu = false;
    public static boolean leftReorderScreen = false;
    public static boolean isCartRedirect = true;
    public static boolean isRedeemPending = false;
    public static boolean openCart = false;
    public static boolean openMenu = false;
    public static boolean orderInProgress = false;
    public static boolean paymentCancelled = false;
    /**
     * Shared list of CartModel entries that keeps its contents across screens.
     */
    public static ArrayList<com.elrodex.models.CartModel> orderItems = new ArrayList<>();
    /**
     * These four fields are built from the separator fields above. Static fields initialize in
     * textual order, so HASH, SPACE, OPEN_PAREN and CLOSE_PAREN must stay declared before them.
     * Wrapping 50 in pointsPrefix and pointsSuffix gives " (50)".
     */
    public static String orderNoPrefix = HASH;
    public static String pointsPrefix = SPACE + OPEN_PAREN;
    public static String pointsSuffix = CLOSE_PAREN;
    public static String pointsSeparator = SPACE;

}
