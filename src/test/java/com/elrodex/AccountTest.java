/*
 * Robolectric tests that drive the login, registration, account, activation, logout, profile-edit
 * and token-refresh flows against the test server, and check both what the screens show and what
 * ends up stored. A test reaches a screen either through the location sheet or by starting an
 * activity with an Intent whose extras choose the route. Server records are read back through
 * customer(phone) and server.data(), and the logged-in user through CustomerDetails and
 * PreferenceHelper. Tests wait for background work with idleUntil and close each message dialog
 * with ok before the next step.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrodex.activity.HomeActivity;
import com.elrodex.activity.LoginActivity;
import com.elrodex.activity.NavigationActivity;
import com.elrodex.activity.RegistrationActivity;
import com.elrodex.firebase.MyFirebaseInstanceIDService;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CustomerDetails;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AccountTest extends AppTest {

    /**
     * Writes straight into the EditText with the given id; the cast fails if that view is not an
     * EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The login screen as the location sheet opens it. */
    private static LoginActivity loginFromLocation() {
        // Opens the login screen the way a user does, through the location sheet's login button;
        // the cast expects next to return the activity that the click started.
        Activity location = chooseLocation(0);
        click(location.findViewById(R.id.btnLogin));
        return (LoginActivity) next(location);
    }

    private static LoginActivity login(Intent flags) {
        // setClass overwrites any component already in the given Intent, so callers pass only
        // extras; the passed Intent is changed and then used as the start intent.
        return start(LoginActivity.class, flags.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void submit(Activity activity, int button, String phone, String password) {
        // Both screens use edtMobileNo and edtPassword, so this fills the login and registration
        // forms alike, and it fills both fields before the button is clicked.
        type(activity, R.id.edtMobileNo, phone);
        type(activity, R.id.edtPassword, password);
        click(activity.findViewById(button));
    }

    /** Registers a customer through the app's own call, which stores them as the user. */
    private static void register(String phone) {
        // Registers through CustomerDetails.registerUser rather than through the screen, and the
        // test waits with answers.await(1) before it goes on.
        CustomerDetails details = new CustomerDetails();
        details.setFirstname("Carol King");
        details.setPhone(phone);
        details.setEmailId("new@example.com");
        details.setPassword("secret1");
        Answers answers = new Answers();
        details.registerUser(RuntimeEnvironment.getApplication(), answers);
        answers.await(1);
    }

    private static void ok() {
        click(dialog().findViewById(R.id.btnOk));
        // Runs 200 ms of main-looper time so that whatever the OK button posts has run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void registerThenLogInWithTheSamePhoneAndPassword() {
        // Registers through the screens, checks the server record, the current user and the
        // first-order flag, then logs in again with a wrong password and then the right one.
        LoginActivity login = loginFromLocation();
        click(login.findViewById(R.id.btnRegister));
        RegistrationActivity registration = (RegistrationActivity) next(login);
        assertTrue(login.isFinishing());
        type(registration, R.id.edtName, "Bob Stone");
        type(registration, R.id.edtEmail, "bob@example.com");
        submit(registration, R.id.btnRegister, "7700900555", "crust99");
        idleUntil(() -> dialog() != null);
        assertEquals("Congratulations! You get 10% off your first order.", dialogText());
        JsonObject stored = customer("7700900555");
        assertEquals("Bob Stone", stored.get("firstname").getAsString());
        assertEquals(stored.get("customerId").getAsInt(), CustomerDetails.getCurrentLoginUser().getCustomerId());
        assertTrue(PreferenceHelper.getInstance().getBoolean(PreferenceHelper.isFirstOrderKey, false));
        ok();
        Intent home = shadowOf(registration).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // After registration, the home screen opens at menu position 3.
        assertEquals(3, home.getIntExtra("MenuPos ", 0));

        // Clearing the stored user and the first-order flag removes the login without the logout
        // flow, so the second login starts with nobody logged in.
        PreferenceHelper.getInstance().putString(PreferenceHelper.currentUserKey, "");
        PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, false);
        LoginActivity again = login(new Intent());
        submit(again, R.id.btnLogin, "7700900555", "wrong");
        idleUntil(() -> dialog() != null);
        assertEquals("Invalid mobile number or password", dialogText());
        // A wrong password must leave nobody logged in.
        assertFalse(CustomerDetails.isLoggedIn());
        ok();
        submit(again, R.id.btnLogin, "7700900555", "crust99");
        idleUntil(again::isFinishing);
        assertEquals("Bob Stone", CustomerDetails.getCurrentLoginUser().getFirstname());
        // The flag was cleared above, so this shows that logging in sets it again for this
        // customer.
        assertTrue(PreferenceHelper.getInstance().getBoolean(PreferenceHelper.isFirstOrderKey, false));
        // A login screen started with no extras goes on to NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRoutesByTheFlagsItCameWith() {
        // The Intent extras pick the route after a successful login: with none, reached from the
        // location sheet, it opens NavigationActivity; fromNavigation only finishes; from_cart
        // opens HomeActivity at a position chosen by has_reward.
        LoginActivity fromLocation = loginFromLocation();
        submit(fromLocation, R.id.btnLogin, "7700900123", "pizza123");
        idleUntil(fromLocation::isFinishing);
        assertEquals(NavigationActivity.class.getName(), shadowOf(fromLocation).getNextStartedActivity().getComponent().getClassName());
        // This customer has 250 reward points in the server data.
        assertEquals(250, CustomerDetails.getCurrentLoginUser().getTotalRewardPoints());

        // getNextStartedActivity removes each intent it returns, so this empty loop drains the
        // queue until it yields null.
        while (shadowOf(fromLocation).getNextStartedActivity() != null) {
            // drops the location screen's permission request
        }
        LoginActivity fromNavigation = login(new Intent().putExtra("fromNavigation", true));
        submit(fromNavigation, R.id.btnLogin, "7700900123", "pizza123");
        idleUntil(fromNavigation::isFinishing);
        // Started from navigation, the login screen opens nothing and just finishes.
        assertNull(shadowOf(fromNavigation).getNextStartedActivity());

        int[] positions = new int[2];
        // Index 0 runs without a reward and index 1 with has_reward set.
        for (int reward = 0; reward < 2; reward++) {
            LoginActivity fromCart = login(new Intent().putExtra("from_cart", true).putExtra("has_reward", reward == 1));
            submit(fromCart, R.id.btnLogin, "7700900123", "pizza123");
            idleUntil(fromCart::isFinishing);
            Intent home = shadowOf(fromCart).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            positions[reward] = home.getIntExtra("MenuPos ", 0);
        }
        assertEquals(12, positions[0]);
        // has_reward false lands on position 12 and has_reward true on position 5.
        assertEquals(5, positions[1]);
    }

    @Test
    public void fieldChecksStopAtTheFirstEmptyOrBadField() {
        // Each case breaks one field; the matching message must show and, after OK, focus must sit
        // on that field.
        LoginActivity login = loginFromLocation();
        String[][] loginCases = {{"", "pizza123", "Please enter your mobile number"}, {"7700900123", "", "Please enter your password"}};
        int[] loginFocus = {R.id.edtMobileNo, R.id.edtPassword};
        for (int i = 0; i < loginCases.length; i++) {
            submit(login, R.id.btnLogin, loginCases[i][0], loginCases[i][1]);
            assertEquals(loginCases[i][2], dialogText());
            ok();
            assertTrue(login.findViewById(loginFocus[i]).isFocused());
        }

        // Counted before the bad submissions and compared at the end, so none of them may add a
        // customer.
        int customers = server.data().getAsJsonArray("customers").size();
        RegistrationActivity registration = start(RegistrationActivity.class, new Intent());
        String[][] cases = {
                {"", "7700900555", "bob@example.com", "crust99", "Please enter your name"},
                {"Bob", "", "bob@example.com", "crust99", "Please enter your mobile number"},
                {"Bob", "7700900555", "", "crust99", "Please enter your email address"},
                {"Bob", "7700900555", "bob@example", "crust99", "Please enter a valid email address"},
                {"Bob", "7700900555", "bob@example.com", "", "Please enter your password"}};
        // Two cases focus edtEmail: an empty address, and bob@example, which has no dot after the
        // @ and must be refused as invalid.
        int[] focus = {R.id.edtName, R.id.edtMobileNo, R.id.edtEmail, R.id.edtEmail, R.id.edtPassword};
        for (int i = 0; i < cases.length; i++) {
            // submit fills only the phone and password, so the name and email are typed here
            // first.
            type(registration, R.id.edtName, cases[i][0]);
            type(registration, R.id.edtEmail, cases[i][2]);
            submit(registration, R.id.btnRegister, cases[i][1], cases[i][3]);
            assertEquals(cases[i][4], dialogText());
            ok();
            assertTrue(registration.findViewById(focus[i]).isFocused());
        }
        assertEquals(customers, server.data().getAsJsonArray("customers").size());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = loginFromLocation();
        EditText password = login.findViewById(R.id.edtPassword);
        click(login.findViewById(R.id.imgEye));
        // The first click switches to the visible-password variation; the second goes back to the
        // text class with the password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(login.findViewById(R.id.imgEye));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void forgotPasswordSendsTheNumberAndShowsTheServersAnswer() {
        LoginActivity login = loginFromLocation();
        click(login.findViewById(R.id.txtForgotPassword));
        assertEquals("+44", text(dialog().findViewById(R.id.txtCode)));
        click(dialog().findViewById(R.id.btnSubmit));
        assertEquals("Enter your mobile number to retrieve your password\nPlease enter your mobile number", dialogText());

        ((EditText) dialog().findViewById(R.id.edtMobileNo)).setText("7700900999");
        click(dialog().findViewById(R.id.btnSubmit));
        // The number dialog is already showing, so the wait looks for a dialog that has btnOk,
        // which is the answer dialog.
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.btnOk) != null);
        assertEquals("This mobile number is not registered", dialogText());
        ok();
        ((EditText) dialog().findViewById(R.id.edtMobileNo)).setText("7700900123");
        click(dialog().findViewById(R.id.btnSubmit));
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.btnOk) != null);
        assertEquals("Your password has been sent to your registered mobile number.", dialogText());
    }

    @Test
    public void myAccountShowsTheServersDetailsAndBackOpensTheGrid() {
        chooseLocation(0);
        logIn("7700900123", "pizza123");
        customer("7700900123").addProperty("firstname", "Alice Green");
        HomeActivity home = home(3);
        idleUntil(() -> text(home.findViewById(R.id.txtName)).equals("Alice Green"));
        assertEquals("Alice Green", CustomerDetails.getCurrentLoginUser().getFirstname());
        // The mobile number is shown after the +44 code and a space.
        assertEquals("+44 7700900123", text(home.findViewById(R.id.txtMobileNo)));
        assertEquals("250", text(home.findViewById(R.id.txtTotalRewardPoints)));
        assertEquals(View.GONE, home.findViewById(R.id.btnActivate).getVisibility());

        click(home.findViewById(R.id.layBack));
        assertTrue(home.isFinishing());
        assertEquals(NavigationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activationTakesTheKeyTheServerIssued() {
        chooseLocation(0);
        register("7700900777");
        String firstKey = customer("7700900777").get("activationKey").getAsString();
        HomeActivity home = home(3);
        click(home.findViewById(R.id.btnResendActivate));
        idleUntil(() -> dialog() != null);
        assertEquals("A new activation code has been sent to your mobile.", dialogText());
        String key = customer("7700900777").get("activationKey").getAsString();
        ok();

        click(home.findViewById(R.id.btnActivate));
        click(dialog().findViewById(R.id.btnSubmit));
        // Submitting an empty key shows the prompt and the error in one dialog text.
        assertEquals("Enter the activation key sent to you to verify your account.\nPlease enter the activation key", dialogText());
        ((EditText) dialog().findViewById(R.id.edtMobileNo)).setText(key.equals(firstKey) ? "0000" : firstKey);
        click(dialog().findViewById(R.id.btnSubmit));
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.btnOk) != null);
        assertEquals("The activation code is not correct", dialogText());
        ok();
        ((EditText) dialog().findViewById(R.id.edtMobileNo)).setText(key);
        click(dialog().findViewById(R.id.btnSubmit));
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.btnOk) != null);
        assertEquals("Your account has been verified.", dialogText());
        // Verification is checked both in the server record and in the local current user.
        assertTrue(customer("7700900777").get("isVerified").getAsBoolean());
        assertTrue(CustomerDetails.getCurrentLoginUser().isVerified());
        ok();
        // Once the account is verified, both activation buttons are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.btnActivate).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btnResendActivate).getVisibility());
    }

    @Test
    public void logoutClearsTheUserAndTheCart() {
        chooseLocation(0);
        logIn("7700900123", "pizza123");
        // A non-empty cart is stored first so that clearing it on logout can be seen.
        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "[{}]");
        HomeActivity home = home(3);
        click(home.findViewById(R.id.btnLogout));
        assertEquals("Are you sure you want to logout?", dialogText());
        click(dialog().findViewById(R.id.btnYes));
        idleUntil(home::isFinishing);
        assertFalse(CustomerDetails.isLoggedIn());
        // Expects an empty string, not the null default, so the cart key must still be present
        // after logout.
        assertEquals("", PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, null));
    }

    @Test
    public void profileEditUpdatesTheCustomerInPlace() {
        chooseLocation(0);
        logIn("7700900123", "pizza123");
        HomeActivity home = home(3);
        // The edit button opens RegistrationActivity in edit mode: titled Edit Profile, with
        // layEdit invisible and the password already filled in.
        click(home.findViewById(R.id.btnEdit));
        RegistrationActivity edit = (RegistrationActivity) next(home);
        assertEquals("Edit Profile", text(edit.findViewById(R.id.txtTitle)));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.txtTitle).getVisibility());
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.layEdit).getVisibility());
        assertEquals("pizza123", text(edit.findViewById(R.id.edtPassword)));
        // An unchanged customer count together with the new email shows that the edit updated the
        // record rather than adding one.
        int customers = server.data().getAsJsonArray("customers").size();
        type(edit, R.id.edtName, "Alice Green");
        type(edit, R.id.edtEmail, "alice.green@example.com");
        click(edit.findViewById(R.id.btnRegister));
        idleUntil(() -> dialog() != null);
        assertEquals("Your profile has been updated", dialogText());
        assertEquals(customers, server.data().getAsJsonArray("customers").size());
        assertEquals("alice.green@example.com", customer("7700900123").get("emailId").getAsString());
        assertEquals("Alice Green", CustomerDetails.getCurrentLoginUser().getFirstname());
        ok();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void tokenRefreshSendsTheTokenToTheServer() {
        chooseLocation(0);
        logIn("7700900123", "pizza123");
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        idleUntil(() -> token.equals(customer("7700900123").get("deviceToken").getAsString()));
    }
}
