/*
 * Drives the menu screens of the home activity against the test server, then reads views, dialogs,
 * the cart and the server's data in the assertions. menu opens the category list and taps down a
 * path of category rows, and item taps one item into its detail screen. Navigation is awaited with
 * show, which remembers the fragment it last returned. The next call therefore waits for a
 * different instance even when the type repeats, so each screen change needs its own show call.
 * Taps are sent as real touch events so the lists' own click handling runs.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elrodex.activity.HomeActivity;
import com.elrodex.fragments.CategoryFragment;
import com.elrodex.fragments.FavouritesFragment;
import com.elrodex.fragments.MenuDetailFragment;
import com.elrodex.fragments.MenuFragment;
import com.elrodex.fragments.OrdersFragment;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CartModel;
import com.elrodex.models.MenuOptionListModel;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuTest extends AppTest {

    /**
     * The activity the current test drives; each home call replaces it, so later lookups and back
     * use the newest one.
     */
    private HomeActivity home;
    /**
     * The fragment show last returned; tests read shown.getView() to reach the current screen
     * without waiting again.
     */
    private Fragment shown;

    @Before
    public void startApp() {
        // The selected category ids live in a static list that outlasts a test, so each test
        // starts from an empty path.
        Constants.selectedIds = new ArrayList<>();
        chooseLocation(0);
    }

    /** Waits for the next screen of the given type and returns its view. */
    private View show(Class<?> type) {
        // All three conditions are needed: the right class, not the instance returned last (as
        // when one category screen follows another), and a created view, since the caller reads
        // from it at once.
        idleUntil(() -> type.isInstance(home.getVisibleFragment()) && home.getVisibleFragment() != shown
                && home.getVisibleFragment().getView() != null);
        shown = home.getVisibleFragment();
        return shown.getView();
    }

    private static RecyclerView rows(View screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Each poll moves the main looper on 50 ms so the adapter can bind and lay out; the list
        // counts as ready only when its last child has a height, because taps use row bounds.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1).getHeight() > 0;
        });
        return list;
    }

    /** Taps a row as a finger would: DOWN and UP on the list, after the double-tap timeout. */
    private static void tap(RecyclerView list, int position) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // The list is fetched again through its parent so the row is taken only after layout; row
        // bounds are relative to the list, which is what its dispatchTouchEvent expects.
        View row = rows((View) list.getParent(), list.getId()).getChildAt(position);
        // Touches the row's centre; a row at left 0, width 480, top 120, height 96 gives x 240 and
        // y 168.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN at the same point 40 ms later, short enough to count as a click rather
        // than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted rather than run inside the UP event, so the looper runs briefly
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String noRecord(View screen) {
        // The empty text is read only once it is visible, because the list's load finishes after
        // the screen appears.
        idleUntil(() -> screen.findViewById(R.id.txtNoRecord).getVisibility() == View.VISIBLE);
        return text(screen, R.id.txtNoRecord);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int imageOf(View view, int id) {
        // Gives the drawable resource the image was created from, so tests compare icons by
        // resource id.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> ticked(View detail) {
        // Only rows currently laid out are checked; a row counts as ticked when its imgTick view
        // is visible.
        RecyclerView options = rows(detail, R.id.listOptionList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            if (options.getChildAt(i).findViewById(R.id.imgTick).getVisibility() == View.VISIBLE) {
                names.add(text(options.getChildAt(i), R.id.txtOptioType));
            }
        }
        return names;
    }

    private static List<String> savedOptions(CartModel line) {
        List<String> names = new ArrayList<>();
        // Reads the options stored in the cart line under the price it recorded as selected, so
        // the check covers what was saved rather than what the screen shows.
        for (MenuOptionListModel option : line.getMenuModel().getPriceList().get(line.getSelectedIndex()).getOptionList()) {
            if (option.isSelected()) {
                names.add(option.getType());
            }
        }
        return names;
    }

    /** Opens the menu and taps the given category rows down to an item list. */
    private View menu(int... categoryRows) {
        // home(0) opens the menu tab afresh; with no category rows, the category screen itself is
        // returned.
        home = home(0);
        View screen = show(CategoryFragment.class);
        for (int i = 0; i < categoryRows.length; i++) {
            tap(rows(screen, R.id.listCategory), categoryRows[i]);
            // Every tap but the last leads to another category level, and the last lands on the
            // item list.
            screen = show(i < categoryRows.length - 1 ? CategoryFragment.class : MenuFragment.class);
        }
        return screen;
    }

    private View item(View menu, int row) {
        tap(rows(menu, R.id.listMenu), row);
        return show(MenuDetailFragment.class);
    }

    private void back(Class<?> to) {
        // Back goes through the activity as the system button would, then waits for the screen it
        // should reveal.
        home.onBackPressed();
        show(to);
    }

    @Test
    public void browsingToAnItemSavesItsLineInTheCart() {
        View detail = item(menu(0, 0), 0);
        // Rows 0 then 0 select categories 1 and 11, kept in path order.
        assertEquals(Arrays.asList(1, 11), Constants.selectedIds);
        assertEquals("Margherita", text(detail, R.id.txtMenuName));
        assertEquals("Classic Pizzas", text(detail, R.id.txtTitle));
        tap(rows(detail, R.id.listPriceList), 1);
        tap(rows(detail, R.id.listOptionList), 1);
        tap(rows(detail, R.id.listOptionList), 2);
        click(detail.findViewById(R.id.imgPlus));
        // With quantity 2, the total of £20.60 works out at £10.30 each, against the stored size
        // price of £8.50.
        assertEquals("£20.60", text(detail, R.id.txtTotalPrice));
        click(detail.findViewById(R.id.btnAddToCart));
        assertEquals(string(R.string.items_added_to_cart), dialogText());
        assertEquals("1", text(detail, R.id.txtBadge));

        assertEquals(1, cart().size());
        CartModel line = cart().get(0);
        assertEquals(101, line.getMenuModel().getMenuitemId());
        assertEquals(8.5f, line.getMenuModel().getPriceList().get(line.getSelectedIndex()).getPrice(), 0);
        assertEquals(Arrays.asList("Deep pan", "Mushrooms", "Garlic dip"), savedOptions(line));
        assertEquals(2, line.getQuantity());
        assertEquals(PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0), line.getLocationId());
        // Submitting the added-to-cart dialog moves on to the orders screen.
        click(dialog().findViewById(R.id.btnSubmit));
        show(OrdersFragment.class);
    }

    @Test
    public void categoryIdsFollowThePathAndAreTrimmedOnBack() {
        View items = menu(0, 1);
        assertEquals(Arrays.asList("Veggie Supreme"), texts(rows(items, R.id.listMenu)));
        assertEquals(Arrays.asList(1, 12), Constants.selectedIds);
        back(CategoryFragment.class);
        // Each back removes the last id, so two backs empty the list and a new top-level tap
        // starts it again with [2].
        assertEquals(Arrays.asList(1), Constants.selectedIds);
        back(CategoryFragment.class);
        assertEquals(Arrays.asList(), Constants.selectedIds);
        tap(rows(shown.getView(), R.id.listCategory), 1);
        assertEquals(Arrays.asList("Garlic Bread", "Potato Wedges", "Pizza Meal Deal"), texts(rows(show(MenuFragment.class), R.id.listMenu)));
        assertEquals(Arrays.asList(2), Constants.selectedIds);
    }

    @Test
    public void emptyOrFailingListsShowNotFound() {
        // An empty array and a missing key must both end in the same not-found text, first for
        // categories and then, with categories restored from a seed copy, for the items of
        // category row 2.
        server.data().add("categories", new JsonArray());
        assertEquals(string(R.string.cat_not_found), noRecord(menu()));
        server.data().remove("categories");
        assertEquals(string(R.string.cat_not_found), noRecord(menu()));

        server.data().add("categories", SEED.get("categories").deepCopy());
        server.data().add("menuItems", new JsonArray());
        assertEquals(string(R.string.items_not_found), noRecord(menu(2)));
        server.data().remove("menuItems");
        assertEquals(string(R.string.items_not_found), noRecord(menu(2)));
        // The missing key also raises an error dialog on top of the not-found text.
        assertTrue(dialogText().startsWith("Invalid request"));
    }

    @Test
    public void optionRulesKeepTheSelectionAndTotal() {
        View detail = item(menu(0, 0), 0);
        // On opening, one crust and the dip are ticked at £6.50.
        assertEquals(Arrays.asList("Thin crust", "Garlic dip"), ticked(detail));
        assertEquals("£6.50", text(detail, R.id.txtTotalPrice));
        RecyclerView options = rows(detail, R.id.listOptionList);
        // Tapping Deep pan replaces Thin crust, so the crusts hold a single choice.
        tap(options, 1);
        assertEquals(Arrays.asList("Deep pan", "Garlic dip"), ticked(detail));
        tap(options, 2);
        tap(options, 3);
        // The third topping is refused with the limit message because two are already ticked, and
        // the ticks stay as they were.
        tap(options, 4);
        assertEquals(string(R.string.select_max) + " 2 from Extra toppings", dialogText());
        click(dialog().findViewById(R.id.btnOk));
        assertEquals(Arrays.asList("Deep pan", "Mushrooms", "Olives", "Garlic dip"), ticked(detail));
        tap(options, 3);
        tap(options, 5);
        // Tapping Olives again unticks it and row 5 unticks Garlic dip, so ticked options can be
        // cleared.
        assertEquals(Arrays.asList("Deep pan", "Mushrooms"), ticked(detail));
        assertEquals("£8.30", text(detail, R.id.txtTotalPrice));
        tap(rows(detail, R.id.listPriceList), 2);
        // Choosing another price row resets the options to their defaults and reprices the total.
        assertEquals(Arrays.asList("Thin crust", "Garlic dip"), ticked(detail));
        assertEquals("£10.50", text(detail, R.id.txtTotalPrice));
    }

    @Test
    public void compulsoryLabelLeftEmptyStopsTheAdd() {
        View detail = item(menu(1), 2);
        assertEquals(Arrays.asList("Cola"), ticked(detail));
        // Unticking the only drink leaves the compulsory Drink label empty, so the add is refused
        // and the cart stays empty.
        tap(rows(detail, R.id.listOptionList), 0);
        click(detail.findViewById(R.id.btnAddToCart));
        assertEquals(string(R.string.select_atleast_one) + " Drink", dialogText());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void associateItemIsOfferedAndOpened() {
        View detail = item(menu(0, 0), 1);
        RecyclerView prices = rows(detail, R.id.listPriceList);
        // Price row 3 offers a switch to an associated item; picking it opens a prompt and hides
        // the options.
        assertEquals("Make it a meal", texts(prices.getChildAt(3)).get(0));
        tap(prices, 3);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Add wedges and a drink to make it a meal deal?", text(offer.getWindow().getDecorView(), R.id.txtPopupText));
        assertEquals(View.GONE, detail.findViewById(R.id.listOptionList).getVisibility());
        // Declining keeps the current item with its default options and price.
        click(offer.findViewById(R.id.btnNo));
        assertEquals(Arrays.asList("Thin crust", "Garlic dip"), ticked(detail));
        assertEquals("£6.50", text(detail, R.id.txtTotalPrice));
        tap(rows(detail, R.id.listPriceList), 3);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        View meal = show(MenuDetailFragment.class);
        // The new detail screen fills in its name after loading, so the name is awaited before it
        // is compared.
        idleUntil(() -> text(meal, R.id.txtMenuName).length() > 0);
        assertEquals("Pizza Meal Deal", text(meal, R.id.txtMenuName));
    }

    @Test
    public void quantityStaysBetweenOneAnd999() {
        View detail = item(menu(1), 0);
        EditText quantity = detail.findViewById(R.id.edtQuantity);
        // Minus at 1 leaves 1, the lower bound.
        click(detail.findViewById(R.id.imgMinus));
        assertEquals("1", quantity.getText().toString());
        quantity.requestFocus();
        quantity.setText("998");
        // From 998, two plus presses stop at 999, and the total becomes 999 × £3.50 = £3496.50.
        click(detail.findViewById(R.id.imgPlus));
        click(detail.findViewById(R.id.imgPlus));
        assertEquals("999", quantity.getText().toString());
        assertEquals("£3496.50", text(detail, R.id.txtTotalPrice));
        // An empty quantity field stops the add with a message.
        quantity.setText("");
        click(detail.findViewById(R.id.btnAddToCart));
        assertEquals(string(R.string.insert_qty_msg), dialogText());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void identicalLinesMergeAndAnEditReplacesItsLine() {
        View detail = item(menu(2), 0);
        click(detail.findViewById(R.id.btnAddToCart));
        click(dialog().findViewById(R.id.btnCancel));
        // Adding the same item and price again merges into the first line: 1 plus 2 more gives
        // quantity 3, still in one line.
        click(detail.findViewById(R.id.imgPlus));
        click(detail.findViewById(R.id.btnAddToCart));
        assertEquals(string(R.string.items_updated_to_cart), dialogText());
        click(dialog().findViewById(R.id.btnCancel));
        assertEquals(1, cart().size());
        assertEquals(3, cart().get(0).getQuantity());
        // Another price makes a separate line, so the cart grows to two.
        tap(rows(detail, R.id.listPriceList), 1);
        click(detail.findViewById(R.id.btnAddToCart));
        assertEquals(2, cart().size());

        home = home(4);
        View orders = show(OrdersFragment.class);
        // Tapping a cart row reopens its item in edit mode, where the button reads as an update.
        click(rows(orders, R.id.listCart).getChildAt(0).findViewById(R.id.layMain));
        View edit = show(MenuDetailFragment.class);
        assertEquals(string(R.string.update_order), text(edit, R.id.btnAddToCart));
        click(edit.findViewById(R.id.imgMinus));
        // The edit takes 3 down to 2 and replaces its own line instead of adding a third.
        click(edit.findViewById(R.id.btnAddToCart));
        assertEquals(string(R.string.items_updated_to_cart), dialogText());
        assertEquals(2, cart().size());
        assertEquals(2, cart().get(0).getQuantity());
    }

    @Test
    public void likeNeedsALoginAndFavouritesMakeARoundTrip() {
        View detail = item(menu(2), 1);
        // A like before logging in is refused with a login prompt.
        click(detail.findViewById(R.id.imgLike));
        assertEquals(string(R.string.login_to_like), dialogText());
        click(dialog().findViewById(R.id.btnOk));
        logIn("7700900123", "pizza123");
        click(detail.findViewById(R.id.imgLike));
        idleUntil(() -> imageOf(detail, R.id.imgLike) == R.drawable.vector_like_filled);
        // The server's first customer now has item 108 as its second favourite.
        JsonArray favourites = server.data().getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("favourites");
        assertEquals(108, favourites.get(1).getAsJsonObject().get("menuitemid").getAsInt());

        home = home(2);
        RecyclerView rows = rows(show(FavouritesFragment.class), R.id.listFavourite);
        assertEquals("Sparkling Water", text(rows.getChildAt(1), R.id.txtName));
        // layEdit puts the favourites list into edit mode, where tapping layTestimonial on row 1
        // removes that favourite from both the server and the list.
        click(shown.getView().findViewById(R.id.layEdit));
        click(rows(shown.getView(), R.id.listFavourite).getChildAt(1).findViewById(R.id.layTestimonial));
        settle();
        assertEquals(1, favourites.size());
        assertEquals(1, rows(shown.getView(), R.id.listFavourite).getChildCount());

        // The remaining favourite opens already liked, and after going back its row still shows
        // the close icon of edit mode.
        click(rows(shown.getView(), R.id.listFavourite).getChildAt(0).findViewById(R.id.layContent));
        View margherita = show(MenuDetailFragment.class);
        idleUntil(() -> text(margherita, R.id.txtMenuName).length() > 0);
        assertEquals("Margherita", text(margherita, R.id.txtMenuName));
        assertEquals(R.drawable.vector_like_filled, imageOf(margherita, R.id.imgLike));
        back(FavouritesFragment.class);
        assertEquals(R.mipmap.ic_close_white, imageOf(rows(shown.getView(), R.id.listFavourite).getChildAt(0), R.id.imgDelete));
    }

    @Test
    public void sharingRecordsTheShareOnceFacebookGivesAPostId() {
        item(menu(2), 1);
        // The share screen the detail opened answers with the id of the post it made, which
        // joins the page's id and the post's own.
        shadowOf(home).receiveResult(new Intent(ShareDialog.ACTION_SHARE), Activity.RESULT_OK,
                new Intent().putExtra("postId", "1001_2002"));
        idleUntil(() -> dialog() != null);
        assertEquals("Thanks for sharing!", dialogText());
        // After the share result, the server's eighth menu item records totallikes 2.
        assertEquals("2", server.data().getAsJsonArray("menuItems").get(7).getAsJsonObject().get("totallikes").getAsString());
    }

    @Test
    public void theItemImageOpensFullScreen() {
        View detail = item(menu(2), 1);
        // Tapping the item image opens a dialog that loads the picture into a zoomable view.
        click(detail.findViewById(R.id.imgMenu));
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        // The picture the server serves for the item, 96 pixels wide.
        SubsamplingScaleImageView picture = image.findViewById(R.id.imgMenu);
        // Picasso hands its loads on in batches, 200 ms apart.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.hasImage();
        });
        // The source width is compared rather than the view width, so the check shows the served
        // picture itself was loaded.
        assertEquals(96, picture.getSWidth());
        click(image.findViewById(R.id.imgClose));
        assertFalse(image.isShowing());
    }
}
