/*
 * Gathers app-wide helpers: Base64 object serialization for storing objects as strings, formatting
 * of prices, dates and currency, and localized string lookup that prefers a runtime string cache
 * over bundled resources. It also builds the navigation menu list and covers keyboard control,
 * network checks, and version and signing-key lookups. Other helpers reset order and customer
 * state. Most methods are static and reach the application through BaseApplication.getInstance or
 * getAppContext, so they need the application to exist first. Several write shared state:
 * preferences, the saved logged-in CustomerDetails, and the static order fields on Constants.
 */
package com.elrodex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elrodex.BaseApplication;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.LocationModel;
import com.elrodex.models.NavigationModel;
import com.elrodex.models.RestaurantModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class AppHelper {
    private static AppHelper instance;

    private AppHelper() {
    }

    /**
     * Creates the shared instance on the first call; the class has no other fields, so every
     * caller gets the same stateless helper.
     */
    public static AppHelper getInstance() {
        if (instance != null)
            return instance;
        instance = new AppHelper();
        return instance;
    }

    /**
     * Writes the object with Java serialization through a Base64 encoder with no padding or line
     * breaks, so the result is a single line of ASCII. The object stream is closed before the
     * buffer is read because closing flushes the last Base64 group; reading earlier would drop
     * trailing bytes. Returns null on any IOException, including a field that cannot be
     * serialized.
     */
    public static String serialize(Serializable o) {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    new Base64OutputStream(byteArrayOutputStream, Base64.NO_PADDING | Base64.NO_WRAP)
            );
            objectOutputStream.writeObject(o);
            objectOutputStream.close();
            return byteArrayOutputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reverses serialize and must use the same Base64 flags. Any exception, such as null input,
     * bad Base64 or a class that cannot be found, gives null, so a stored null cannot be told
     * apart from unreadable data.
     */
    public static Object deserialize(String encoded) {
        try {
            return new ObjectInputStream(new Base64InputStream(
                    new ByteArrayInputStream(encoded.getBytes()),
                    Base64.NO_PADDING | Base64.NO_WRAP)).readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts the currency symbol for the restaurant's culture name before the two-decimal amount; if
     * that culture resolves to a pound symbol, 4.5f gives £4.50.
     */
    public static String formatPrice(final float actual) {
        final StringBuilder builder = new StringBuilder();
        builder.append(getCurrencySymbol(RestaurantModel.getRestaurantModel().getCultureName())).append(AppHelper.formatTwoDecimals(actual));
        return builder.toString();
    }

    public int dpToPixels(int dp, Context context) {
        // Scales by the display density; for example, 10 dp at density 2 gives 20 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * Uses the build's device name when isSerial is true and the model name otherwise; no serial
     * number is read.
     */
    public String describeDevice(boolean isSerial) {
        final StringBuilder builder = new StringBuilder();
        if (isSerial) {
            builder.append("Device: ").append(Build.DEVICE);
        } else {
            builder.append("Model: ").append(Build.MODEL);
        }
        return builder.toString();
    }

    /**
     * Walks the view tree depth-first and gives every view except EditText a touch listener that
     * hides the keyboard. Tapping outside a field then dismisses the keyboard, while tapping a
     * field can still bring it up. Any touch listener already set on those views is replaced.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachHideKeyboardListener(final View target) {
        if (!(target instanceof EditText)) {
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(target);
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // normally after the keyboard is hidden.
                    return false;
                }
            });
        }

        // A container gets its own listener and is then descended into, so children are covered
        // too; EditText is never a ViewGroup, so recursion stops there.
        if (target instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) target).getChildCount(); index++) {
                attachHideKeyboardListener(((ViewGroup) target).getChildAt(index));
            }
        }
    }

    /**
     * Formats an epoch-millisecond time in the device's default time zone and locale, so the same
     * millis can show a different day on devices in different zones.
     */
    public static String formatDate(final long millis, String format) {
        final SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return formatter.format(calendar.getTime());
    }

    /**
     * Parses with the first pattern and re-formats with the second, both in the default locale; a
     * yyyy-MM-dd input re-formatted with dd/MM/yyyy just reorders the fields. Every exception is
     * caught, so a parse failure or a bad pattern returns an empty string.
     */
    public static String convertDateFormat(String original, String expected, String date) {
        String result = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(original, Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat(expected, Locale.getDefault());
            Date parsedDate = inputFormat.parse(date);
            result = outputFormat.format(parsedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses in the default locale and time zone and returns epoch milliseconds.
     */
    public static long parseToMillis(String format, String toParse) {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            date = dateFormat.parse(toParse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds the drawer entries in a fixed order: menu, special offers, favourites, my account,
     * orders, reward points, location, about us and testimonials, with like us added last. Each
     * entry's index follows this order, so inserting or moving one shifts the index of every later
     * entry. Titles go through getLocalizedString, so cached strings override bundled ones.
     */
    public static ArrayList<NavigationModel> buildNavigationMenu(
            Context context, RestaurantModel restaurantModel){
        ArrayList<NavigationModel> items = new ArrayList<>();

        NavigationModel menuItem1 = new NavigationModel();
        menuItem1.setTitle(AppHelper.getLocalizedString(context, R.string.nav_menu));
        menuItem1.setResourceId(R.mipmap.ic_menu);
        items.add(menuItem1);

        NavigationModel menuItem7 = new NavigationModel();
        menuItem7.setTitle(AppHelper.getLocalizedString(context, R.string.special_offers));
        menuItem7.setResourceId(R.mipmap.ic_offers);
        items.add(menuItem7);


        NavigationModel menuItem6 = new NavigationModel();
        menuItem6.setTitle(AppHelper.getLocalizedString(context, R.string.favourites));
        menuItem6.setResourceId(R.mipmap.ic_fav);
        items.add(menuItem6);


        NavigationModel menuItem2 = new NavigationModel();
        menuItem2.setTitle(AppHelper.getLocalizedString(context, R.string.my_account));
        menuItem2.setResourceId(R.mipmap.ic_accounts);
        items.add(menuItem2);

        NavigationModel menuItem3 = new NavigationModel();
        menuItem3.setTitle(AppHelper.getLocalizedString(context, R.string.orders));
        menuItem3.setResourceId(R.mipmap.ic_order);
        items.add(menuItem3);

        NavigationModel rewardMenu = new NavigationModel();
        rewardMenu.setTitle(AppHelper.getLocalizedString(context, R.string.reward_point));
        rewardMenu.setResourceId(R.mipmap.ic_reward);
        items.add(rewardMenu);

        NavigationModel menuItem4 = new NavigationModel();
        menuItem4.setTitle(AppHelper.getLocalizedString(context, R.string.location));
        menuItem4.setResourceId(R.mipmap.ic_location);
        items.add(menuItem4);

        NavigationModel menuItem5 = new NavigationModel();
        menuItem5.setTitle(AppHelper.getLocalizedString(context, R.string.about_us));
        menuItem5.setResourceId(R.mipmap.ic_about);
        items.add(menuItem5);


        NavigationModel testimonialModel = new NavigationModel();
        testimonialModel.setTitle(AppHelper.getLocalizedString(context, R.string.testimonial));
        testimonialModel.setResourceId(R.mipmap.ic_testimonials);
        items.add(testimonialModel);


        // The like-us entry needs a URL with at least one non-space character; getFacebookURL must
        // not be null here because trim is called on it directly.
        if (restaurantModel.getFacebookURL().trim().length() > 0) {

            NavigationModel likeUsMenu = new NavigationModel();
            likeUsMenu.setTitle(AppHelper.getLocalizedString(context, R.string.like_us));
            likeUsMenu.setResourceId(R.mipmap.ic_fb_like);
            items.add(likeUsMenu);
        }
        return items;
    }

    /**
     * Compares each cached location's id with the value stored under the location-id preference,
     * using 0 when none is stored. Returns the first match's name, or an empty string when nothing
     * matches.
     */
    public static String getLocationName() {

        ArrayList<LocationModel> locationModelArrayList = new ArrayList<LocationModel>();
        locationModelArrayList.addAll((java.util.Collection<LocationModel>) LocationModel.getLocationModel());
        for (LocationModel locationModel : locationModelArrayList) {
            if (locationModel.getLocationId() == PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0)) {

                return locationModel.getLocationName();
            }
        }

        return "";
    }

    /**
     * Finds the resource's entry name and returns the cached string for that name when there is a
     * non-empty one; otherwise it falls back to the bundled resource. Exceptions are printed and
     * the current result is returned, which may be empty or the cached value.
     */
    public static String getLocalizedString(Context context, int stringId) {

        String result = "";
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        String name = BaseApplication.getInstance().getResources().getResourceEntryName(stringId);
        if (name.length() == 0) {
            return result;
        }
        try {
            if (BaseApplication.getInstance() == null) {
                return BaseApplication.getInstance().getResources().getString(stringId);
            }
            // The cache is keyed by entry name, not numeric id, so a cached key nav_menu overrides
            // R.string.nav_menu.
            if (BaseApplication.stringCache != null) {
                result = BaseApplication.stringCache.get(name);
            }

            if (result == null || result.length() <= 0) {
                result = BaseApplication.getInstance().getResources().getString(stringId);
            } else {
                // Turns each backslash followed by n into a real line break, which bundled
                // resource strings would already contain.
                result = result.replace("\\n", "\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the flag-taking overload from API 24 (N) onward and the older one below it; legacy mode
     * keeps the same paragraph handling on both paths.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * A network that is still connecting counts as available. The result is false when the service
     * or the active network is missing.
     */
    public static boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = null;
        connectivityManager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    }

    /**
     * Splits the culture name on Constants.DASH and uses the first two parts as language and
     * country. A name without the separator throws ArrayIndexOutOfBoundsException, and a country
     * with no currency makes Currency.getInstance throw. getSymbol renders in the default display
     * locale, so the same currency can show as a bare sign or with a country prefix.
     */
    public static String getCurrencySymbol(String locale) {

        String[] localeArray = locale.split(Constants.DASH);
        String language = localeArray[0];
        String country = localeArray[1];

        Currency currency = Currency.getInstance(new Locale(language, country));
        return currency.getSymbol();

    }

    /**
     * Rounds to two places using the default locale, so 3.14159f gives 3.14, or 3,14 where a comma
     * is the decimal separator.
     */
    public static String formatTwoDecimals(float actual) {
        return String.format("%.2f", actual);
    }

    /**
     * Hashes the constant key with the configured algorithm and writes the digest as lowercase
     * hex. BigInteger drops leading zero digits, so a digest starting with byte 0x0A gives 31
     * digits, and the loop pads it back to 32.
     */
    public static String md5Hash() {

        String s = Constants.SECRET_KEY;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(Constants.HASH_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception while encrypting to md5");
            e.printStackTrace();
        }
        md.update(s.getBytes(), 0, s.length());
        String hashkey = new BigInteger(1, md.digest()).toString(16);
        while (hashkey.length() < 32) { //40 for SHA-1
            hashkey = "0" + hashkey;
        }

        return hashkey;
    }

    /**
     * The MMM month abbreviation follows the default locale, so the text differs by device
     * language.
     */
    public static String getTodayDate() {
        final Calendar calendar = Calendar.getInstance();

        final SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return formatter.format(calendar.getTime());

    }

    /**
     * Clears the cart and the flags of the order just placed, so the next order starts fresh.
     */
    public static void resetOrderState() {
        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
        // Fresh lists rather than clear(), so any code still holding the old lists keeps their
        // contents.
        Constants.orderItems = new ArrayList<>();
        Constants.isOfferApplied = false;
        Constants.isRedeemPending = false;
        Constants.selectedIds = new ArrayList<>();
    }

    /**
     * Saves only when the flag was set, so repeat calls write nothing. Any exception, such as a
     * null current user, is printed and ignored.
     */
    public static void clearNewCustomerFlag() {

        try {
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails.isNewCustomer()) {
                customerDetails.setNewCustomer(false);
                CustomerDetails.saveLoginUserCredentials(customerDetails);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds or subtracts points from the logged-in customer's total and saves it with no lower
     * bound, so subtracting 50 from 30 stores -20. Unlike clearNewCustomerFlag, nothing here
     * catches exceptions.
     */
    public void updateRewardPoints(boolean isAdd, int points) {

        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        int totalRewardPoints = customerDetails.getTotalRewardPoints();
        if (isAdd) {
            totalRewardPoints = totalRewardPoints + points;
        } else {
            totalRewardPoints = totalRewardPoints - points;
        }
        customerDetails.setTotalRewardPoints(totalRewardPoints);
        CustomerDetails.saveLoginUserCredentials(customerDetails);

    }

    /**
     * Toggles rather than shows, so if the keyboard is already up, this call hides it.
     */
    public void showKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Uses the view's own window token; a view not attached to a window has no token, and nothing
     * is hidden.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    public String getAppVersionName() {
        String version = "";
        try {
            version = BaseApplication.getAppContext().getPackageManager()
                    .getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public int getAppVersionCode() {
        int code = 0;
        try {
            code = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Computes a SHA digest of each signing certificate, Base64-encodes and logs it, and returns
     * the last one. Base64.DEFAULT ends the text with a line break, and any failure leaves the
     * result empty.
     */
    public String getKeyHash() {
        String KeyHash = "";
        try {
            PackageInfo info = BaseApplication.getAppContext().getPackageManager().getPackageInfo(
                    BaseApplication.getAppContext().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                KeyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.i("TAG", "Hash Key:" + KeyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return KeyHash;
    }

}
