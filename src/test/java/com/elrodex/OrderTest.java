/*
 * Drives the home activity's cart, confirm, payment and order-history screens under Robolectric
 * and checks both the amounts the screens show and the orders the test server records for one
 * seeded customer. Each test starts with openHome, most fill the cart through addToCart, and
 * openConfirmOrder then reopens home at the confirm screen. The home field is replaced each time a
 * test reopens the home screen, and current(), view() and text() always read whatever fragment
 * sits in R.id.container at that moment, so lookups follow the screen now shown. Payment pages are
 * not loaded: pageOpens hands a URL straight to the WebView's client, and customer() and
 * lastOrder() read the server's copy of the customer to see the result.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elrodex.activity.HomeActivity;
import com.elrodex.fragments.ConfirmOrderFragment;
import com.elrodex.fragments.MenuDetailFragment;
import com.elrodex.fragments.OrdersFragment;
import com.elrodex.fragments.PaymentFragment;
import com.elrodex.fragments.ReorderFragment;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.MenuModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cart, order history and re-order; confirming an order and paying for it.
 */
public class OrderTest extends AppTest {

    /**
     * Login id of the seeded customer; customer() and lastOrder() look up this same id, so the
     * orders they read are the ones this login places.
     */
    private static final String CUSTOMER = "7700900123";

    /**
     * Reassigned by openHome, openConfirmOrder and each home(...) call in the tests; current()
     * reads this activity's fragment manager, so it must point at the latest home screen.
     */
    private HomeActivity home;

    /** A location chosen, the seeded customer logged in, and the home screen open at a position. */
    private void openHome(int location, int position) {
        chooseLocation(location);
        logIn(CUSTOMER, "pizza123");
        home = home(position);
    }

    private Fragment current() {
        // Null before any fragment is shown, and view() then throws a NullPointerException.
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        // Searches only the current fragment's views, so ids inside dialogs must be found through
        // the dialog instead.
        return current().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Adds an item to the cart through its detail screen, with the plus button pressed. */
    private void addToCart(int menuItemId, int plus) {
        // Fetches the item's details and waits for one answer; the detail screen is then built
        // from the model that MenuModel.getMenuModel() holds after that call.
        Answers answers = new Answers();
        new MenuModel().callMenuDetailAPI(home, answers, menuItemId);
        answers.await(1);
        MenuDetailFragment detail = new MenuDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("menuDetails", MenuModel.getMenuModel());
        detail.setArguments(args);
        home.showFragment(detail, true, true);
        // Idles until the detail screen is the one in the container; looking up imgPlus before
        // that would search the previous fragment.
        idleUntil(() -> current() == detail);
        // The quantity starts at one, so plus counts extra units: addToCart(104, 2) gives three of
        // item 104, the same quantity placeOrder sends, and both show a £10.50 subtotal.
        for (int i = 0; i < plus; i++) {
            click(view(R.id.imgPlus));
        }
        click(view(R.id.btnAddToCart));
        // The add opens a dialog, which is closed through its cancel button before the caller
        // continues.
        Dialog added = ShadowDialog.getLatestDialog();
        click(added.findViewById(R.id.btnCancel));
    }

    /** Taps a row of a list as a finger would. */
    private static void tapRow(RecyclerView list, int position) {
        View root = list.getRootView();
        // Measuring and laying out the whole window at 1080 px wide gives the rows real bounds;
        // unlaid-out rows would all sit at 0,0 with no size and the touch would land on nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // getChildAt counts the list's attached child views, so position is an index among
        // laid-out rows rather than an adapter position.
        View row = list.getChildAt(position);
        // The touch goes to the row's centre; a row at left 0 and 1080 px wide gives x = 540.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, make up one tap as the list's
        // touch handling sees it.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private JsonObject customer() {
        return customer(CUSTOMER);
    }

    private JsonObject lastOrder() {
        // The last entry of the customer's orders array is taken as the newest order; on an empty
        // array get(-1) throws.
        JsonArray orders = customer().getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Confirms the cart from the home screen, as the login screen sends a customer with a cart,
     * and waits for the screen's answers.
     */
    private void openConfirmOrder(boolean redeemPending) {
        // Both flags are static fields, so they are set before home(12) opens the screen; a value
        // left by an earlier test would otherwise carry over.
        com.elrodex.Constants.isOfferApplied = false;
        com.elrodex.Constants.isRedeemPending = redeemPending;
        home = home(12);
    }

    private void payNow() {
        click(view(R.id.btnPayNow));
        // Waits for either outcome of the tap, then requires that no dialog text is shown, so a
        // refused order fails here with its message instead of going on to later checks.
        idleUntil(() -> current() instanceof PaymentFragment || dialog() != null);
        assertEquals(null, dialogText());
    }

    private void pageOpens(String url) {
        WebView page = (WebView) view(R.id.webView);
        // Calls the client's URL hook directly, as navigation to url would, then drains the main
        // looper so work the hook posts runs before the caller asserts.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void deliveryToANewAddressIsChargedPaidAndListedInHistory() {
        openHome(0, 0);
        addToCart(104, 2);
        openConfirmOrder(false);
        assertEquals("£10.50", text(R.id.txtSubTotal));

        click(view(R.id.btnAddAddress));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edtAddressOne)).setText("3 Holloway Road");
        ((EditText) form.findViewById(R.id.edtCity)).setText("London");
        ((EditText) form.findViewById(R.id.edtPostCode)).setText("N7 9QH");
        click(form.findViewById(R.id.btnAddAddress));
        settle();
        assertTrue(text(R.id.txtAddress).startsWith("3 Holloway Road"));
        assertEquals("£2.00", text(R.id.txtDeliveryCharges));
        // The £10.50 subtotal plus £2.00 delivery to the new address gives £12.50.
        assertEquals("£12.50", text(R.id.txtTotalAmounts));

        payNow();
        JsonObject order = lastOrder();
        assertEquals("Delivery", order.get("orderType").getAsString());
        // Paying loads the server's page for the new order, built as baseUrl + "/pay/" + orderId.
        assertEquals(server.baseUrl() + "/pay/" + order.get("orderId").getAsString(),
                shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl());

        // The order is marked paid on the server before the completion URL opens, and afterwards
        // the cart preference reads as an empty string rather than the "x" default, so the key is
        // still there but cleared.
        server.markPaid(order.get("orderId").getAsString());
        pageOpens(server.baseUrl() + "/pay/" + order.get("orderId").getAsString() + "/judocompleteorder");
        assertEquals("", PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "x"));
        pageOpens(server.baseUrl() + "/pay/" + order.get("orderId").getAsString() + "/vieworder");
        idleUntil(() -> current() instanceof ReorderFragment && text(R.id.txtFinalTotal).length() > 0);
        assertEquals("£12.50", text(R.id.txtFinalTotal));

        home = home(4);
        click(view(R.id.layHistory));
        idleUntil(() -> ((se.emilsjolander.stickylistheaders.StickyListHeadersListView) view(R.id.listOrderHistory)).getAdapter() != null);
        se.emilsjolander.stickylistheaders.StickyListHeadersListView history =
                (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view(R.id.listOrderHistory);
        // The adapter's last item is the order just paid.
        assertEquals("Paid", ((com.elrodex.models.OrderHistoryModel) history.getAdapter().getItem(
                history.getAdapter().getCount() - 1)).getOrderstatus());
    }

    @Test
    public void pointsRedeemedAtConfirmationLowerTheTotal() {
        openHome(0, 0);
        addToCart(104, 2);
        // The cart sends the customer here with a redeem pending when reward offers exist.
        openConfirmOrder(true);
        assertEquals("£2.00", text(R.id.txtDeliveryCharges));
        // The seeded customer holds 250 points.
        assertEquals("250", text(R.id.txtLoyaltyPoints));
        // Redeeming with the points field still empty only shows the prompt to enter points.
        click(view(R.id.btnRedeem));
        assertEquals(string(R.string.enter_reward_points), dialogText());
        click(dialog().findViewById(R.id.btnOk));

        ((EditText) view(R.id.edtRewardPoints)).setText("9999");
        click(view(R.id.btnRedeem));
        idleUntil(() -> dialog() != null);
        assertEquals(View.GONE, view(R.id.layDiscount).getVisibility());
        click(dialog().findViewById(R.id.btnOk));

        ((EditText) view(R.id.edtRewardPoints)).setText("50");
        click(view(R.id.btnRedeem));
        idleUntil(() -> view(R.id.layDiscount).getVisibility() == View.VISIBLE);
        assertEquals("£5.00", text(R.id.txtDiscount));
        assertEquals("£7.50", text(R.id.txtTotalAmounts));
        payNow();
        // The order records the 50 points spent and the customer keeps 250 - 50 = 200.
        assertEquals(50, lastOrder().get("redeemPoints").getAsInt());
        assertEquals(200, customer().get("totalRewardPoints").getAsInt());
    }

    @Test
    public void takeAwayOrderHasNoDeliveryCharge() {
        openHome(0, 0);
        addToCart(104, 2);
        openConfirmOrder(false);
        // Row 1 of the order-type list is Take Away; with no address section, the total stays at
        // the £10.50 subtotal.
        tapRow((RecyclerView) view(R.id.listOrderType), 1);
        assertEquals(View.GONE, view(R.id.layDeliveryAddress).getVisibility());
        assertEquals("£10.50", text(R.id.txtTotalAmounts));
        payNow();
        assertEquals("Take Away", lastOrder().get("orderType").getAsString());
        assertEquals(10.5, lastOrder().get("total").getAsDouble(), 0.001);
    }

    @Test
    public void cancelOnThePaymentPageCancelsTheOrderOnTheServer() {
        openHome(0, 0);
        // A new customer, so the first-order discount shows too.
        customer().addProperty("isNewCustomer", true);
        // The new-customer flag is set both on the customer's record and in preferences, so the
        // first-order discount applies.
        PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, true);
        addToCart(104, 2);
        openConfirmOrder(false);
        tapRow((RecyclerView) view(R.id.listOrderType), 1);
        payNow();
        String orderId = lastOrder().get("orderId").getAsString();
        // Opening the cancel URL brings up a dialog whose submit button confirms the cancellation,
        // and the test then waits until the server lists the order as Cancelled.
        pageOpens(server.baseUrl() + "/pay/" + orderId + "/cancelOrder");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        idleUntil(() -> "Cancelled".equals(lastOrder().get("status").getAsString()));
        settle();
        // Back on the same confirm screen, which shows the same delivery order as before.
        assertTrue(current() instanceof ConfirmOrderFragment);
        assertEquals("£10.50", text(R.id.txtSubTotal));
        assertEquals("Congratulations! You get 10.00% off your first order.", text(R.id.txtDiscountFirstOrder));
        assertEquals(2, ((RecyclerView) view(R.id.listOrderType)).getAdapter().getItemCount());
        assertTrue(text(R.id.txtAddress).startsWith("12 Arlington Road"));
        // 10% of £10.50 is £1.05 off, leaving £9.45, and adding £2.00 delivery gives £11.45.
        assertEquals("£11.45", text(R.id.txtTotalAmounts));
        payNow();
        assertEquals(11.45, lastOrder().get("total").getAsDouble(), 0.001);
    }

    @Test
    public void paymentPageWithoutNetworkShowsAnAlertThatOkCloses() {
        openHome(0, 4);
        // With no active network the payment screen has no connection to use, and it reports this
        // in a dialog instead of loading the page.
        shadowOf((android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The payment screen is built directly with its two arguments, paymenturl and orderId,
        // instead of arriving through a confirmed order.
        PaymentFragment payment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("paymenturl", server.baseUrl() + "/pay/1");
        args.putString("orderId", "1");
        payment.setArguments(args);
        home.showFragment(payment, true, true);
        idleUntil(() -> dialog() != null);
        assertEquals(string(R.string.errorMsgInternetConnUnavailable), dialogText());
        click(dialog().findViewById(R.id.btnOk));
        assertEquals(null, dialog());
    }

    @Test
    public void deliveryNeedsAnAddressInRangeWithEveryFieldFilled() {
        openHome(1, 0);
        addToCart(107, 0);
        openConfirmOrder(false);
        // The server refused the seeded address for this small cart.
        assertEquals(string(R.string.no_address), text(R.id.txtAddress));
        // The order count is taken before tapping pay, so the check after the no_address dialog
        // shows that the tap created no order on the server.
        int orders = customer().getAsJsonArray("orders").size();
        click(view(R.id.btnPayNow));
        assertEquals(string(R.string.no_address), dialogText());
        click(dialog().findViewById(R.id.btnOk));
        assertEquals(orders, customer().getAsJsonArray("orders").size());

        click(view(R.id.btnAddAddress));
        Dialog form = ShadowDialog.getLatestDialog();
        // The fields are checked in a fixed order (first address line, city, postcode): each tap
        // reports only the first empty field, so they are filled one at a time.
        click(form.findViewById(R.id.btnAddAddress));
        assertEquals(string(R.string.enter_address), dialogText());
        click(dialog().findViewById(R.id.btnOk));
        ((EditText) form.findViewById(R.id.edtAddressOne)).setText("1 Far Lane");
        click(form.findViewById(R.id.btnAddAddress));
        assertEquals(string(R.string.enter_city), dialogText());
        click(dialog().findViewById(R.id.btnOk));
        ((EditText) form.findViewById(R.id.edtCity)).setText("Manchester");
        click(form.findViewById(R.id.btnAddAddress));
        assertEquals(string(R.string.enter_postcode), dialogText());
    }


    /** Places an order through the app's own order call, as the confirm screen sends it. */
    private String placeOrder(String orderType, int addressId) throws Exception {
        // Three of item 104 with no options, the same line that addToCart(104, 2) builds; the
        // tests pass address id 0 with every take-away order.
        org.json.JSONObject order = new org.json.JSONObject()
                .put("restaurantId", 152).put("locationId", 1).put("customerId", 1)
                .put("orderType", orderType).put("deliveryAddressId", addressId)
                .put("OrderItems", new org.json.JSONArray().put(new org.json.JSONObject()
                        .put("menuitemId", 104).put("quantity", 3).put("typeid", 1).put("optionTypeIds", new org.json.JSONArray())));
        Answers answers = new Answers();
        new com.elrodex.models.AddOrderModel().callAddOrderAPI(home, answers, order);
        answers.await(1);
        // The order number is read from the static model that callAddOrderAPI fills, after waiting
        // for its one answer.
        return com.elrodex.models.AddOrderModel.getAddOrderModel().getOrderNo();
    }

    @Test
    public void cartLinesAreListedAndADeletedLineIsGone() {
        openHome(0, 0);
        addToCart(107, 0);
        addToCart(104, 0);
        home = home(4);
        RecyclerView cart = (RecyclerView) view(R.id.listCart);
        // Lines are listed in the order they were added: item 107 is row 0 and item 104, shown as
        // Garlic Bread, is row 1.
        assertEquals(2, cart.getChildCount());
        assertTrue(texts(cart.getChildAt(1)).contains("Garlic Bread"));
        // Deleting row 0 and confirming leaves one line, both in the stored cart and on screen.
        click(cart.getChildAt(0).findViewById(R.id.layCartDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertEquals(1, cart().size());
        assertEquals(1, ((RecyclerView) view(R.id.listCart)).getChildCount());
    }

    @Test
    public void aPlacedOrderIsInHistoryUnderItsStatusWithItsTotals() throws Exception {
        openHome(0, 4);
        String orderNo = placeOrder("Delivery", 1);
        click(view(R.id.layHistory));
        se.emilsjolander.stickylistheaders.StickyListHeadersListView history =
                (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view(R.id.listOrderHistory);
        idleUntil(() -> history.getAdapter() != null);
        int last = history.getAdapter().getCount() - 1;
        // The newest order is the adapter's last item; its row shows "#" + orderNo + " - £12.50"
        // and its header shows the status Pending.
        assertTrue(texts(history.getAdapter().getView(last, null, history)).contains("#" + orderNo + " - £12.50"));
        assertEquals("Pending", ((TextView) history.getAdapter().getHeaderView(last, null, history)
                .findViewById(R.id.txtOrderStatus)).getText().toString());

        // Clicking the wrapped list's item opens the order's details, and the wait lasts until the
        // final total has been filled in.
        history.getWrappedList().performItemClick(null, last, 0);
        idleUntil(() -> current() instanceof ReorderFragment && text(R.id.txtFinalTotal).length() > 0);
        assertEquals("#" + orderNo, text(R.id.txtOrderId));
        // Subtotal £10.50 plus delivery £2.00 gives the £12.50 final total.
        assertEquals("£10.50", text(R.id.txtSubTotal));
        assertEquals("£2.00", text(R.id.txtDeliveryCharges));
        assertEquals("£12.50", text(R.id.txtFinalTotal));
    }

    /** Opens the details of the customer's latest order from the history tab. */
    private void openLatestOrder() {
        click(view(R.id.layHistory));
        se.emilsjolander.stickylistheaders.StickyListHeadersListView history =
                (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view(R.id.listOrderHistory);
        idleUntil(() -> history.getAdapter() != null);
        history.getWrappedList().performItemClick(null, history.getAdapter().getCount() - 1, 0);
        idleUntil(() -> current() instanceof ReorderFragment && text(R.id.txtFinalTotal).length() > 0);
    }

    @Test
    public void reOrderIntoAnEmptyCartThenViewOrderShowsTheCart() throws Exception {
        openHome(0, 4);
        placeOrder("Take Away", 0);
        openLatestOrder();
        click(view(R.id.btnReOrder));
        // With the cart empty, the order's line is added straight away and only the confirmation
        // dialog appears; its submit button leads to the cart.
        assertEquals(string(R.string.items_added_to_cart), dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        idleUntil(() -> current() instanceof OrdersFragment);
        RecyclerView cart = (RecyclerView) view(R.id.listCart);
        assertEquals(View.VISIBLE, cart.getVisibility());
        assertTrue(texts(cart).contains("Garlic Bread"));
        assertEquals(1, cart().size());
    }

    @Test
    public void reOrderAsksBeforeReplacingACartOfAnotherLocation() throws Exception {
        // The cart already holds one line, item 107, before the take-away order is placed.
        openHome(1, 0);
        addToCart(107, 0);
        home = home(4);
        placeOrder("Take Away", 0);
        openLatestOrder();
        click(view(R.id.btnReOrder));
        assertEquals(string(R.string.cart_from_different_location), dialogText());
        // Cancel keeps the existing one-line cart, while submit replaces it with the order's
        // single line, so the size is 1 both times, but the content and the stored location switch
        // to the order's location id 1 set in placeOrder.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertEquals(1, cart().size());

        click(view(R.id.btnReOrder));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals(string(R.string.items_added_to_cart), dialogText());
        assertEquals(1, cart().size());
        assertTrue(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "").contains("Garlic Bread"));
        assertEquals(1, cart().get(0).getLocationId());
        assertEquals(1, PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
    }

    @Test
    public void reOrderSkipsARedeemedOfferLineOfTheCart() throws Exception {
        // Adds the first reward offer to the cart from the rewards list before the order is placed
        // and reordered.
        openHome(0, 5);
        android.widget.ListView rewards = (android.widget.ListView) view(R.id.rewardPointsListView);
        idleUntil(() -> rewards.getAdapter() != null && rewards.getAdapter().getCount() > 0);
        click(rewards.getAdapter().getView(0, null, rewards).findViewById(R.id.btnAddToOrder));
        click(dialog().findViewById(R.id.btnOk));
        home = home(4);
        placeOrder("Take Away", 0);
        openLatestOrder();
        click(view(R.id.btnReOrder));
        assertEquals(string(R.string.items_added_to_cart), dialogText());
        // Two lines: the redeemed offer kept in the cart plus the reordered line.
        assertEquals(2, cart().size());

        // On the confirm screen a row that showed the priced line, bound again to the redeemed
        // offer, shows no price.
        openConfirmOrder(false);
        RecyclerView.Adapter lines = ((RecyclerView) view(R.id.listMenu)).getAdapter();
        // One holder is bound first to the priced line (row 1, four texts) and then to the offer
        // (row 0), so the checks show that binding the offer clears the price and total left over
        // from the earlier bind.
        RecyclerView.ViewHolder row = lines.onCreateViewHolder((RecyclerView) view(R.id.listMenu), 0);
        lines.onBindViewHolder(row, 1);
        assertEquals(4, texts(row.itemView).size());
        lines.onBindViewHolder(row, 0);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txtPrice)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txtTotal)).getText().toString());
    }
}
