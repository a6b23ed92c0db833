/*
 * Shows one menu item and lets the user choose a price type, options and a quantity, then stores
 * that choice in a cart kept as a JSON list in preferences. The item comes either from a
 * serialized MenuModel or CartModel in the fragment arguments, or from a menu detail API call
 * whose result reaches handleResponse; both routes end in populateViews, which wires the lists and
 * listeners. The price list, the option list of the shown price entry, the selected index and type
 * id, and the quantity are shared fields that updateTotal reads to recompute the total. On add, an
 * ID array for item, price type and chosen options is sorted and compared with each stored entry,
 * so a match gets its quantity merged and anything else becomes a new entry.
 */
package com.elrodex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.MenuOptionAdapter;
import com.elrodex.adapters.PriceListAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.autofittexthelper.AutoFitTextHelper;
import com.elrodex.databinding.AlertAssociateMenuBinding;
import com.elrodex.databinding.AlertForgotPassBinding;
import com.elrodex.databinding.FragMenuDetailsBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.facebook.FacebookHelper;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.callbacks.SimpleCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.helpers.SpacingDecoration;
import com.elrodex.models.AddFavoriteModel;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.FacebookModel;
import com.elrodex.models.MenuModel;
import com.elrodex.models.MenuOptionListModel;
import com.elrodex.models.MenuPriceListModel;
import com.elrodex.models.MenuStatusModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.RecyclerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Receives menu detail, favourite and Facebook results through handleResponse and
 * handleErrorResponse, and the Facebook share callback through onDone.
 */
public class MenuDetailFragment extends BaseFragment implements ApiCallback, SimpleCallback {

    private FragMenuDetailsBinding binding;
    SimpleCallback listener = this;
    private View rootView;
    private LinearLayoutManager priceLayoutManager;
    private LinearLayoutManager optionLayoutManager;
    /**
     * lastQuantityText holds the quantity text the watcher last handled, so the watcher can tell
     * typing apart from text that updateTotal writes back into the same field.
     */
    private String categoryName, lastQuantityText = "";
    private CartModel cartModel;
    private MenuModel menuModel;
    /**
     * selectedPriceIndex indexes priceList and is what updateTotal and the cart code read;
     * cartPosition stays -1 unless an existing cart entry is being edited; quantity starts at 1
     * for a fresh item.
     */
    private int animationDuration = 400, priceCount = 0, selectedPriceTypeId = 0, selectedPriceIndex = 0, cartPosition = -1, quantity = 1;
    /**
     * After showOptions this holds the option list of the shown price entry, and selectDefaults
     * and markHeaders change that list in place and return it, so flags set here are the ones
     * updateTotal later reads through priceList.
     */
    private ArrayList<MenuOptionListModel> optionList;
    private ArrayList<MenuPriceListModel> priceList;
    private float totalPrice = 0;
    /**
     * isUpdate switches the button text and cart icon to edit mode; isReorder, fromFavourites and
     * isAssociateItem mark the three argument routes that load the item from the API instead of
     * the arguments.
     */
    private boolean isUpdate = false, isReorder = false, fromFavourites = false, isAssociateItem = false;
    private FacebookHelper facebookHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the binding for every later view lookup; it is set here, before onActivityCreated
        // calls setupView.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_menudetails, container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDone() {
        // Posts the current item id to the Facebook API; the reply comes back as ADD_TO_FACEBOOK
        // in handleResponse, and menuModel has to be loaded before this runs.
        new FacebookModel().callFacebookApi(getActivity(), this, menuModel.getMenuitemId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is set up in onCreate with this fragment as its callback, so it exists before
        // onActivityResult forwards share results to its callback manager.
        facebookHelper = new FacebookHelper();
        facebookHelper.initialize();
        facebookHelper.share(getActivity(), this);

    }

    @Override
    public void handleResponse(ApiEndpoint endpoint) {
        switch (endpoint) {
            case GETMENUDETAIL:
                // The API call leaves its parsed result in a static holder; a null there means
                // nothing was loaded, and the no-record message is shown instead of the main
                // layout.
                menuModel = MenuModel.getMenuModel();
                if (menuModel != null) {
                    binding.layMain.setVisibility(View.VISIBLE);
                    binding.txtNoRecord.setVisibility(View.GONE);
                    // On the reorder, favourites and associate routes, this is the only place
                    // populateViews runs, because setupView waits for this response.
                    populateViews();
                } else {
                    binding.layMain.setVisibility(View.GONE);
                    binding.txtNoRecord.setVisibility(View.VISIBLE);
                    binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(), R.string.items_not_found));
                }
                break;
            case ADD_FAVOURITE:
                try {
                    // Records the favourite on the model as well as on the icon, so a later
                    // bindMenuDetails keeps the filled heart.
                    binding.imgLike.setImageResource(R.drawable.vector_like_filled);
                    menuModel.setFavoriteMenu(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ADD_TO_FACEBOOK:
                FacebookModel facebookModelDetails = FacebookModel.getFacebookModelDetails();
                // The status text of the Facebook response is shown as-is in a non-cancelable
                // alert.
                DialogManager.getInstance().showAlert(getActivity(), facebookModelDetails.getStatus(), false, AppHelper.getLocalizedString(getActivity(), R.string.ok));
                break;

        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint endpoint) {
        // An error response shows its message in the no-record text.
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(message);
    }

    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Passes activity results to the Facebook callback manager so the share flow started in
        // onCreate can finish and reach onDone.
        facebookHelper.callbackManager.onActivityResult(reqCode, resCode, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setupView runs before the super call; the binding already exists because onCreateView
        // has returned by this point.
        AutoFitTextHelper.create(binding.headerHome.titleText);
        setupView();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClickEvent(View view) {
        // Click routing for views wired through the base fragment; the plus and like buttons get
        // their own listeners in populateViews instead.
        switch (view.getId()) {
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.layBack:
                activity.onBackPressed();
                break;
            case R.id.imgCart:
                // When editing a cart entry the cart icon only goes back, instead of pushing
                // another orders screen on top of this one.
                if (isUpdate)
                    activity.onBackPressed();
                else
                    openCartFragment();
                break;
            case R.id.imgMinus:
                // Quantity cannot drop below Constants.MIN_QUANTITY by the minus button; typed
                // values are handled by the text watcher.
                if (quantity > Constants.MIN_QUANTITY) {
                    quantity--;
                    updateTotal();
                }
                break;
            case R.id.btnAddToCart:
                // Blocks the add while any compulsory group is unanswered; with groups "Size" and
                // "Sauce" both missing, the alert ends with "Size,Sauce".
                String labelName = getMissingCompulsory();
                if (!labelName.isEmpty()) {
                    DialogManager.getInstance().showAlert(getActivity(), AppHelper.getLocalizedString(getActivity(), R.string.select_atleast_one) + " " + labelName, false, AppHelper.getLocalizedString(getActivity(), R.string.ok));
                    return;
                }
                addToCart();
                break;
            case R.id.imgMenu:
                // The full-screen viewer opens only for a non-empty URL that URLUtil accepts.
                if (menuModel != null && menuModel.getImgurl() != null && !menuModel.getImgurl().isEmpty() && URLUtil.isValidUrl(menuModel.getImgurl()))
                    showFullImage(menuModel.getImgurl());
                break;

        }
    }

    /**
     * Reads the arguments to choose how the item is loaded: from the API for the reorder,
     * favourites and associate routes, or from serialized models for a plain view or a cart edit.
     */
    private void setupView() {
        updateCartBadge(binding.headerHome);
        AppHelper.getInstance().attachHideKeyboardListener(binding.relativeRoot);
        priceLayoutManager = new LinearLayoutManager(getActivity());
        priceLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both lists get vertical linear layouts and have nested scrolling turned off below, so
        // they scroll with the surrounding layout.
        binding.listPriceList.setLayoutManager(priceLayoutManager);

        optionLayoutManager = new LinearLayoutManager(getActivity());
        optionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listOptionList.setLayoutManager(optionLayoutManager);
        binding.listPriceList.setNestedScrollingEnabled(false);
        binding.listOptionList.setNestedScrollingEnabled(false);
        // A false tag keeps the quantity watcher idle until the field first gains focus, so text
        // that updateQuantityView sets during setup is not treated as typing.
        binding.edtQuantity.setTag(false);
        binding.headerHome.editLayout.setVisibility(View.INVISIBLE);
        Bundle data = getArguments();
        int favMenuId = 0;
        if (data != null) {
            // The "reorder" key alone turns on edit mode and loads the cart entry; its boolean
            // value decides whether the item is fetched again or shown from the serialized cart
            // model in the branch below.
            if (data.containsKey("reorder")) {
                isUpdate = true;
                cartModel = (CartModel) data.getSerializable("cartmodel");
                cartPosition = data.getInt("cartposition");
                isReorder = data.getBoolean("reorder");
            }
            // The favourites key turns edit mode off even when a cart entry was also passed.
            if (data.containsKey("fromFavourites")) {
                isUpdate = false;
                fromFavourites = data.getBoolean("fromFavourites");
                favMenuId = data.getInt("fav_menuitem_id");
            }
            // Reorder wins over favourites, and favourites wins over the associate route; each of
            // these returns before populateViews, which then runs from the GETMENUDETAIL response.
            if (isReorder) {
                loadMenuDetail(cartModel.getMenuitemId());
            } else if (fromFavourites) {
                loadMenuDetail(favMenuId);
            } else if (data.containsKey("is_associatemenuitem")) {
                isAssociateItem = true;
                loadMenuDetail(data.getInt("associatemenuitemid"));
            } else {
                binding.layMain.setVisibility(View.VISIBLE);
                binding.txtNoRecord.setVisibility(View.GONE);
                if (data.containsKey("menuDetails")) {
                    isUpdate = false;
                    menuModel = (MenuModel) data.getSerializable("menuDetails");
                }
                if (data.containsKey("categoryname")) {
                    categoryName = data.getString("categoryname");
                }
                // A passed cart entry overrides any passed menu model, because the item shown is
                // then the one stored inside that entry.
                if (data.containsKey("cartmodel")) {
                    isUpdate = true;
                    cartModel = (CartModel) data.getSerializable("cartmodel");
                    cartPosition = data.getInt("cartposition");
                    menuModel = cartModel.getMenuModel();
                }
            }
        }
        // Only the argument-only route has its data now; the other three populate once the API
        // answers.
        if (!isReorder && !isAssociateItem && !fromFavourites)
            populateViews();
    }

    private void populateViews() {
        // The toolbar title comes from the API model for reorders and favourites, from the cart
        // entry when editing, and otherwise from the category name that was passed.
        if (cartModel != null) {
            if (cartModel.isReOrder())
                setToolbarTitle(rootView, menuModel.getParentCategoryName());
            else
                setToolbarTitle(rootView, cartModel.getParentCatName());
        } else {
            if (fromFavourites)
                setToolbarTitle(rootView, menuModel.getParentCategoryName());
            else
                setToolbarTitle(rootView, categoryName);
        }

        // A fresh item resets every option and picks the first price entry; an edited entry keeps
        // the flags stored in its model, and a reorder reapplies the cart choice onto the freshly
        // loaded model. These steps must come before bindMenuDetails and loadPriceList, which read
        // those flags.
        if (!isUpdate)
            initDefaultSelection();
        if (isReorder)
            applyCartSelection();
        bindMenuDetails();
        showStatusIcons();
        loadPriceList();
        setupPriceClickListener();
        setupOptionClickListener();
        setupQuantityListeners();
        setupPlusButton();
        setupLikeButtons();
    }

    /**
     * Marks the first option of each label as that group's header and clears the header on later
     * options of the same label, leaving selections alone. Options [Size A, Size B, Sauce X] with
     * labels [Size, Sauce] end with headers true, false, true. Labels are matched ignoring case,
     * and options with no matching label keep their flags.
     */
    private ArrayList<MenuOptionListModel> markHeaders(ArrayList<String> labelNames) {
        if (labelNames != null && !labelNames.isEmpty())
            for (String headerName : labelNames) {
                boolean isHeaderAdded = false;
                if (optionList != null && !optionList.isEmpty()) {
                    int s = optionList.size();
                    for (int i = 0; i < s; i++) {
                        MenuOptionListModel options = optionList.get(i);
                        if (headerName.equalsIgnoreCase(options.getLabelText())) {
                            if (!isHeaderAdded) {
                                options.setHeader(true);
                                isHeaderAdded = true;
                            } else {
                                options.setHeader(false);
                            }
                        }
                        optionList.set(i, options);
                    }
                }
            }
        return optionList;
    }

    /**
     * Sets headers like markHeaders and also resets the selection. In each label, the first option
     * ends up selected only if it is select-all or compulsory, and every later option ends up
     * selected only if it is select-all. So a group [compulsory A, previously picked B] becomes A
     * selected and B cleared.
     */
    private ArrayList<MenuOptionListModel> selectDefaults(ArrayList<String> labelNames) {
        if (labelNames != null && !labelNames.isEmpty())
            for (String headerName : labelNames) {
                boolean isHeaderAdded = false;
                if (optionList != null && !optionList.isEmpty()) {
                    int s = optionList.size();
                    for (int i = 0; i < s; i++) {
                        MenuOptionListModel options = optionList.get(i);
                        if (headerName.equalsIgnoreCase(options.getLabelText())) {
                            if (!isHeaderAdded) {
                                options.setHeader(true);
                                if (options.isSelectAll()) {
                                    isHeaderAdded = true;
                                    options.setSelected(true);
                                } else if (options.isCompulsory()) {
                                    isHeaderAdded = true;
                                    options.setSelected(true);
                                } else if (options.isSelected()) {
                                    isHeaderAdded = true;
                                    options.setSelected(false);
                                } else {
                                    isHeaderAdded = true;
                                }
                            } else {
                                options.setHeader(false);
                                if (options.isSelectAll()) {
                                    options.setSelected(true);
                                } else {
                                    options.setSelected(false);
                                }

                            }
                        }
                        optionList.set(i, options);
                    }
                }
            }
        return optionList;
    }

    /**
     * Selects the first price entry, unselects the rest, and clears the selected and header flags
     * on the options of every entry. It leaves optionList pointing at the last entry's options
     * until showOptions assigns the shown entry's list.
     */
    private void initDefaultSelection() {
        priceList = menuModel.getPriceList();
        if (priceList != null && !priceList.isEmpty()) {
            priceCount = priceList.size();
            for (int priceIndex = 0; priceIndex < priceCount; priceIndex++) {
                MenuPriceListModel priceListModel = priceList.get(priceIndex);
                if (priceIndex == 0)
                    priceListModel.setIsselected(true);
                else
                    priceListModel.setIsselected(false);
                optionList = priceListModel.getOptionList();
                if (optionList != null && !optionList.isEmpty()) {
                    int s = optionList.size();
                    for (int i = 0; i < s; i++) {
                        MenuOptionListModel options = optionList.get(i);
                        if (options.isSelected()) {
                            options.setSelected(false);
                            optionList.set(i, options);
                        }
                        if (options.isHeader()) {
                            options.setHeader(false);
                            optionList.set(i, options);
                        }
                    }
                }
                priceListModel.setOptionList(optionList);
                priceList.set(priceIndex, priceListModel);
            }
            menuModel.setPriceList(priceList);
        }
    }

    /**
     * For a reorder, finds the price entry whose type id equals the one saved in the cart, records
     * its index, and selects each option whose type id appears in the saved ID array. Flags are
     * only set here, never cleared, so the model should come straight from the API.
     */
    private void applyCartSelection() {
        selectedPriceTypeId = cartModel.getSelectedPriceListTypeId();
        priceList = menuModel.getPriceList();
        if (priceList != null && !priceList.isEmpty()) {
            priceCount = priceList.size();
            for (int priceIndex = 0; priceIndex < priceCount; priceIndex++) {
                MenuPriceListModel priceListModel = priceList.get(priceIndex);
                if (selectedPriceTypeId == priceListModel.getTypeid()) {

                    selectedPriceIndex = priceIndex;
                    priceListModel.setIsselected(true);
                    priceList.set(priceIndex, priceListModel);

                    if (priceListModel.getOptionList() != null && !priceListModel.getOptionList().isEmpty()) {
                        int s = priceListModel.getOptionList().size();
                        for (int i = 0; i < s; i++) {
                            MenuOptionListModel options = priceListModel.getOptionList().get(i);
                            // The saved array is the one built by buildSelectionIds: item id,
                            // price type id, then type, parameter and size ids of each chosen
                            // option.
                            Integer[] broughtIDs = cartModel.getBroughtIDs();
                            if (broughtIDs != null && broughtIDs.length > 0) {
                                for (Integer id : broughtIDs) {
                                    if (id == options.getTypeid()) {
                                        options.setSelected(true);
                                    }
                                }
                            }
                            priceListModel.getOptionList().set(i, options);
                            priceList.set(priceIndex, priceListModel);
                        }
                    }
                    menuModel.setPriceList(priceList);
                }
            }
        }

    }

    private void bindMenuDetails() {
        // The same button adds a new line or updates the edited one, and its label follows
        // isUpdate.
        if (isUpdate)
            binding.btnAddToCart.setText(AppHelper.getLocalizedString(getActivity(), R.string.update_order));
        else
            binding.btnAddToCart.setText(AppHelper.getLocalizedString(getActivity(), R.string.add_to_order));
        if (menuModel.isFavoriteMenu())
            binding.imgLike.setImageResource(R.drawable.vector_like_filled);
        else
            binding.imgLike.setImageResource(R.drawable.vector_like_unfilled);
        binding.txtMenuName.setText(menuModel.getMenuItemName());
        if (!menuModel.getDescription().isEmpty()) {
            binding.txtMenuDtl.setVisibility(View.VISIBLE);
            binding.txtMenuDtl.setText(menuModel.getDescription());
        } else
            binding.txtMenuDtl.setVisibility(View.GONE);
        int spacing = AppHelper.getInstance().dpToPixels(Constants.ITEM_SPACING_DP, getActivity());
        SpacingDecoration decoration = new SpacingDecoration(spacing, 0, SpacingDecoration.Position.TOP);
        // When the model has an image URL, Picasso fills the header image and the spinner hides on
        // success or failure; a blank URL collapses the image area to its content and hides both
        // views.
        if (menuModel.getImgurl().trim().length() > 0) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Picasso.with(getActivity())
                    .load(menuModel.getImgurl())
                    .fit()
                    .centerCrop().into(binding.imgMenu, new Callback() {
                @Override
                public void onSuccess() {
                    binding.progressBar.setVisibility(View.GONE);
                }


                @Override
                public void onError() {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            binding.layMenu.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.imgMenu.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
        // An edited entry starts from its saved quantity; updateTotal then prices whichever entry
        // selectedPriceIndex points at, which is 0 or the index found by applyCartSelection.
        if (cartModel != null)
            quantity = cartModel.getQuantity();
        updateTotal();
    }

    private void showStatusIcons() {
        if (menuModel.getMenuStausList() != null && !menuModel.getMenuStausList().isEmpty()) {
            // Old icons are removed first so a repeat call does not stack them; one ImageView is
            // added per status that has an icon URL.
            binding.layStatus.removeAllViews();
            for (int i = 0; i < menuModel.getMenuStausList().size(); i++) {
                MenuStatusModel data = menuModel.getMenuStausList().get(i);
                if (data.getIconurl() != null) {
                    ImageView imageview = new ImageView(getActivity());
                    Picasso.with(getActivity()).load(data.getIconurl()).into(imageview);
                    binding.layStatus.addView(imageview);
                }
            }
        }
    }

    /**
     * Reads the model's price list, adds the associate entry if needed, and rebuilds the adapter;
     * the associate dialog's No button calls it again.
     */
    private void loadPriceList() {
        priceList = menuModel.getPriceList();
        priceList = addAssociatePriceItem();
        setupPriceList();
    }

    // Appends an entry for the associated menu item to the price list unless it is already there
    private ArrayList<MenuPriceListModel> addAssociatePriceItem() {
        // The associate entry carries only the button label and the associate item id as its type
        // id; the id check stops a repeat call from adding it twice.
        if (menuModel.getAssociateMenuitemId() > 0) {
            boolean isAssociateItem = false;
            if (priceList != null && !priceList.isEmpty()) {
                for (MenuPriceListModel data : priceList) {
                    if (data.getTypeid() == menuModel.getAssociateMenuitemId()) {
                        isAssociateItem = true;
                        break;
                    }
                }
            }
            if (!isAssociateItem) {
                MenuPriceListModel associatePrice = new MenuPriceListModel();
                associatePrice.setType(menuModel.getButtonlabel());
                associatePrice.setTypeid(menuModel.getAssociateMenuitemId());
                associatePrice.setIsselected(false);
                priceList.add(priceList.size(), associatePrice);
            }
        }
        return priceList;
    }

    /**
     * A new adapter is set each time. Picking the starting price entry is posted to the list's
     * queue, so it runs after the adapter is set. In edit mode the first flagged entry is shown,
     * and nothing is shown if no entry is flagged; otherwise entry 0 is shown.
     */
    private void setupPriceList() {
        if (priceList != null && !priceList.isEmpty()) {
            PriceListAdapter adapter = new PriceListAdapter(getActivity(), priceList);
            binding.listPriceList.setAdapter(adapter);
            priceCount = priceList.size();
            binding.listPriceList.post(new Runnable() {
                @Override
                public void run() {
                    if (isUpdate) {
                        for (int priceIndex = 0; priceIndex < priceCount; priceIndex++) {
                            MenuPriceListModel priceListModel = priceList.get(priceIndex);
                            if (priceListModel.isselected()) {
                                selectedPriceIndex = priceIndex;
                                selectedPriceTypeId = priceListModel.getTypeid();
                                showOptions(priceListModel);
                                break;
                            }
                        }
                    } else {
                        selectedPriceIndex = 0;
                        MenuPriceListModel priceListModel = priceList.get(selectedPriceIndex);
                        selectedPriceTypeId = priceListModel.getTypeid();
                        showOptions(priceListModel);
                    }
                }
            });
        }
    }

    /**
     * Prepares the chosen entry's options. With no cart entry, defaults are applied. When editing,
     * defaults are applied only if the user moved to a different price type from the one saved, so
     * the saved choice stays on the original type. A reorder also gets headers through
     * markHeaders, keeping the selection from applyCartSelection.
     */
    private void showOptions(final MenuPriceListModel model) {
        if (model.getOptionList() != null && !model.getOptionList().isEmpty()) {
            binding.listOptionList.setVisibility(View.VISIBLE);
            optionList = model.getOptionList();
            if (cartModel != null) {
                if (selectedPriceTypeId != cartModel.getSelectedPriceListTypeId())
                    optionList = selectDefaults(getOptionLabels());
                if (isReorder) {
                    optionList = markHeaders(getOptionLabels());
                }
            } else
                optionList = selectDefaults(getOptionLabels());
            MenuOptionAdapter optionAdapter = new MenuOptionAdapter(getActivity(), optionList);
            binding.listOptionList.setAdapter(optionAdapter);
            // The total is recomputed after the new adapter is in place; with no options it is
            // recomputed at once and the option list is hidden.
            binding.listOptionList.post(new Runnable() {
                @Override
                public void run() {
                    updateTotal();
                }
            });
        } else {
            binding.listOptionList.setVisibility(View.GONE);
            updateTotal();
        }
    }

    private void setupPriceClickListener() {
        binding.listPriceList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), binding.listPriceList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Selects the tapped price entry, clears every other entry's flag and pushes the
                // list back to the adapter before deciding what to show.
                final MenuPriceListModel priceListModel = priceList.get(position);
                selectedPriceTypeId = priceListModel.getTypeid();
                priceListModel.setIsselected(true);
                priceList.set(position, priceListModel);
                for (int priceIndex = 0; priceIndex < priceCount; priceIndex++) {
                    MenuPriceListModel innerPriceListModel = priceList.get(priceIndex);
                    if (position != priceIndex) {
                        innerPriceListModel.setIsselected(false);
                        priceList.set(priceIndex, innerPriceListModel);
                    }

                }
                ((PriceListAdapter) binding.listPriceList.getAdapter()).setItems(priceList);
                if (menuModel.getAssociateMenuitemId() > 0) {
                    // Tapping the associate entry records its index, asks whether to open the
                    // associated item, and hides the options, since that entry has none set by
                    // this code.
                    if (selectedPriceTypeId == menuModel.getAssociateMenuitemId()) {
                        selectedPriceIndex = position;
                        showAssociateDialog();
                        binding.listOptionList.setVisibility(View.GONE);

                    } else {
                        binding.listPriceList.post(new Runnable() {
                            @Override
                            public void run() {
                                // Options are rebuilt only when the tapped entry differs from the
                                // current one, so tapping the shown entry again does not reset its
                                // selection through selectDefaults.
                                if (selectedPriceIndex != position) {
                                    selectedPriceIndex = position;
                                    selectedPriceTypeId = priceListModel.getTypeid();
                                    showOptions(priceListModel);
                                }

                            }
                        });

                    }
                } else {
                    binding.listPriceList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (selectedPriceIndex != position) {
                                selectedPriceIndex = position;
                                selectedPriceTypeId = priceListModel.getTypeid();
                                showOptions(priceListModel);
                            }
                        }
                    });

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void setupOptionClickListener() {
        binding.listOptionList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), binding.listOptionList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A select-all option toggles alone; a multi-select option toggles within its cap;
                // any other option acts as a single choice inside its label.
                final MenuOptionListModel options = optionList.get(position);
                boolean isMultiselect = options.isMultiselect();
                if (options.isSelectAll()) {
                    if (options.isSelected()) {
                        options.setSelected(false);
                    } else {
                        options.setSelected(true);
                    }
                    optionList.set(position, options);
                } else if (isMultiselect) {
                    int maxSelection = options.getMaxselection();
                    // With a cap above 0, adding a choice is refused when the label already has
                    // that many. With max 2 and two chosen, a third tap shows the alert and
                    // returns before the toggle, while unticking is still allowed.
                    if (maxSelection > 0)
                        if (!options.isSelected() && countSelectedOptions(options) >= maxSelection) {
                            String message = AppHelper.getLocalizedString(getActivity(), R.string.select_max) + " " + maxSelection + " from " + options.getLabelText();
                            DialogManager.getInstance().showAlert(getActivity(), message, true, AppHelper.getLocalizedString(getActivity(), R.string.ok));
                            return;
                        }
                    if (options.isSelected()) {
                        options.setSelected(false);
                    } else {
                        options.setSelected(true);
                    }
                    optionList.set(position, options);
                } else {
                    // Tapping the chosen single option unticks it, which can leave its group
                    // empty; getMissingCompulsory catches that for compulsory groups.
                    if (options.isSelected()) {
                        options.setSelected(false);
                    } else {
                        options.setSelected(true);
                    }
                    optionList.set(position, options);

                    // single choice: clear the other options under the same label
                    ArrayList<String> labels = getOptionLabels();
                    // The tapped option's label is always among labels, since labels come from the
                    // same list, so the inner loop runs once and unticks every other option with
                    // that label, ignoring case.
                    for (int i = 0; i < labels.size(); i++) {
                        String header = labels.get(i);
                        if (options.getLabelText().equalsIgnoreCase(header)) {
                            for (int j = 0; j < optionList.size(); j++) {
                                MenuOptionListModel option = optionList.get(j);
                                if (option.getLabelText().equalsIgnoreCase(options.getLabelText())) {
                                    if (position != j) {
                                        option.setSelected(false);
                                        optionList.set(j, option);
                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter gets the changed list only when it exists and already has rows; the
                // total is then recomputed on the list's queue.
                MenuOptionAdapter optionAdapter = (MenuOptionAdapter) binding.listOptionList.getAdapter();
                if (optionAdapter != null)
                    if (optionAdapter.getItemCount() > 0)
                        optionAdapter.setOptions(optionList);
                binding.listOptionList.post(new Runnable() {
                    @Override
                    public void run() {
                        updateTotal();
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Counts the selected options whose label matches the given option's label, ignoring case; it
     * returns 0 when there are no options.
     */
    private int countSelectedOptions(MenuOptionListModel options) {
        int count = 0;
        ArrayList<String> labels = getOptionLabels();
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                String header = labels.get(i);
                if (header.equalsIgnoreCase(options.getLabelText()))
                    if (optionList != null && optionList.size() > 0)
                        for (int j = 0; j < optionList.size(); j++) {
                            MenuOptionListModel option = optionList.get(j);
                            if (option.getLabelText().equalsIgnoreCase(header)) {
                                if (option.isSelected())
                                    count++;
                            }
                        }
            }
        }
        return count;
    }

    /**
     * Total is the chosen price entry's price plus the prices of its selected options, times
     * quantity: a base of 5.00 with options of 1.50 and 0.50 at quantity 3 gives (5.00 + 1.50 +
     * 0.50) × 3 = 21.00. Options are read through priceList, not through optionList.
     */
    private void updateTotal() {
        totalPrice = 0;
        if (priceList != null && !priceList.isEmpty()) {
            MenuPriceListModel priceModel = priceList.get(selectedPriceIndex);
            totalPrice = totalPrice + priceModel.getPrice();
            if (priceModel.getOptionList() != null && !priceModel.getOptionList().isEmpty()) {
                for (MenuOptionListModel option : priceModel.getOptionList()) {
                    if (option.isSelected())
                        totalPrice = totalPrice + option.getPrice();
                }
            }
        }
        totalPrice = totalPrice * quantity;
        updateQuantityView();
    }

    /**
     * Writing the quantity back fires the quantity watcher, which lastQuantityText keeps from
     * looping; the cursor goes to the end so typing continues after the digits.
     */
    private void updateQuantityView() {
        binding.edtQuantity.setText(String.valueOf(quantity));
        binding.edtQuantity.setSelection(binding.edtQuantity.length());
        binding.txtTotalPrice.setText(AppHelper.formatPrice(totalPrice));
    }

    /**
     * Returns the distinct option labels in first-seen order, compared exactly as written; it
     * returns an empty list when there are no options.
     */
    private ArrayList<String> getOptionLabels() {
        ArrayList<String> labelName = new ArrayList<>();
        if (optionList != null && !optionList.isEmpty())
            for (MenuOptionListModel option : optionList) {
                String labels = option.getLabelText();
                if (!labelName.contains(labels))
                    labelName.add(labels);
            }
        return labelName;
    }

    private void setupQuantityListeners() {
        binding.edtQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // From the first focus on, the watcher treats changes to the field as user
                    // input.
                    binding.edtQuantity.setTag(true);
                }
            }
        });
        binding.edtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tag is the Boolean set in setupView and flipped by the focus listener.
                if ((Boolean) binding.edtQuantity.getTag()) {
                    // updateTotal writes the quantity back into this field and calls this watcher
                    // again; once that text equals lastQuantityText the repeat call does nothing.
                    if (binding.edtQuantity.getText().toString().compareTo(lastQuantityText) != 0) {
                        if (s.toString().trim().length() > 0) {
                            quantity = Integer.parseInt(s.toString());
                            lastQuantityText = s.toString();
                            updateTotal();
                        } else {
                            // An empty field counts as quantity 0, which addToCart later refuses
                            // with the insert-quantity alert.
                            quantity = 0;
                            updateTotal();
                        }
                    }
                    // Keeps the shown total at zero while the field is empty.
                    if (totalPrice != 0) {
                        if (binding.edtQuantity.getText().toString().isEmpty()) {
                            totalPrice = 0;
                            binding.txtTotalPrice.setText(AppHelper.formatPrice(totalPrice));
                        }
                    }
                    lastQuantityText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupPlusButton() {
        binding.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button stops at Constants.MAX_QUANTITY; this cap applies only to the
                // button.
                if (quantity < Constants.MAX_QUANTITY) {
                    quantity++;
                    updateTotal();
                }
            }
        });

    }

    private void setupLikeButtons() {
        binding.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                // Only a logged-in customer can add a favourite; the API answer comes back as
                // ADD_FAVOURITE and fills the heart.
                if (CustomerDetails.isLoggedIn())
                    new AddFavoriteModel().callAddFavoriteApi(getActivity(), MenuDetailFragment.this, menuModel.getMenuitemId());
                else
                    DialogManager.getInstance().showAlert(getActivity(), AppHelper.getLocalizedString(getActivity(), R.string.login_to_like), false, AppHelper.getLocalizedString(getActivity(), R.string.ok));
            }
        });
        binding.imgDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                // Dislike only animates and shows a message; it makes no API call.
                DialogManager.getInstance().showAlert(getActivity(), AppHelper.getLocalizedString(getActivity(), R.string.dislike_successful), false, AppHelper.getLocalizedString(getActivity(), R.string.ok));
            }
        });

    }

    private void openCartFragment() {
        OrdersFragment orderFragment = new OrdersFragment();
        Bundle data = new Bundle();
        // The orders screen is opened with Constants.EXTRA_FROM set to true.
        data.putBoolean(Constants.EXTRA_FROM, true);
        orderFragment.setArguments(data);
        activity.showFragment(orderFragment, true, true);
    }

    // Returns a comma separated list of labels whose compulsory options have nothing selected
    private String getMissingCompulsory() {
        // A label is reported only if it has at least one compulsory option and none of its
        // compulsory options is selected; a selected optional option in the same group does not
        // count. An empty result means nothing is missing.
        String missingOption = "";
        ArrayList<String> labels = getOptionLabels();
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                String header = labels.get(i);
                boolean isSelected = false;
                boolean isCompulsoryFound = false;
                if (optionList != null && !optionList.isEmpty())
                    for (int j = 0; j < optionList.size(); j++) {
                        MenuOptionListModel option = optionList.get(j);
                        if (option.getLabelText().equalsIgnoreCase(header)) {
                            if (option.isCompulsory()) {
                                isCompulsoryFound = true;
                                if (option.isSelected()) {
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                    }
                if (isCompulsoryFound)
                    if (!isSelected) {
                        if (!missingOption.isEmpty())
                            missingOption = missingOption + "," + header;
                        else
                            missingOption = header;
                    }
            }
        }
        return missingOption;
    }

    private void addToCart() {
        boolean isMenuInCart = false;
        int indexPosition = 0;
        // Quantity 0, from a cleared field, stops here with an alert.
        if (quantity > 0) {
            if (!PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "").isEmpty()) {
                ArrayList<CartModel> cartList = new Gson().fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>() {
                }.getType());
                // look for a cart entry with the same item, price type and options
                for (int i = 0; i < cartList.size(); i++) {
                    CartModel data = cartList.get(i);
                    if (!data.isRedeemOffer()) {
                        // Both ID arrays are sorted before comparison, so an entry matches when it
                        // holds the same IDs in any order, for example [12, 3, 40, 7, 0] against
                        // [3, 12, 0, 7, 40]. Offer-redemption entries are skipped and never
                        // merged.
                        Integer[] selectedIDs = buildSelectionIds(priceList.get(selectedPriceIndex));
                        Integer[] cartIDs = data.getBroughtIDs();
                        Integer[] sortedSelectedIDs = sortIntegers(selectedIDs);
                        Integer[] sortedCartIDs = sortIntegers(cartIDs);
                        if (Arrays.equals(sortedSelectedIDs, sortedCartIDs)) {
                            isMenuInCart = true;
                            indexPosition = i;
                            break;
                        }
                    }
                }
                if (isMenuInCart) {
                    CartModel data = cartList.get(indexPosition);
                    // If the matched entry is the one being edited, its quantity is replaced;
                    // otherwise the new quantity is added, so adding 2 to a matching line of 4
                    // gives 6.
                    data.setQuantity(cartPosition > -1 && cartPosition == indexPosition ? quantity : quantity + data.getQuantity());
                    data.setMenuModel(menuModel);
                    data.setSelectedIndex(selectedPriceIndex);
                    cartList.set(indexPosition, data);
                    // An edit that now matches a different line is merged into that line, and the
                    // old line at cartPosition is removed.
                    if (cartPosition > -1 && cartPosition != indexPosition)
                        if (!cartList.isEmpty()) {
                            cartList.remove(cartPosition);
                        }
                    // The cart is updated in the static CartModel holder and in preferences as
                    // JSON, then the badge is refreshed.
                    CartModel.setCartmodel(cartList);
                    String arrayOrder = new Gson().toJson(cartList);
                    PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, arrayOrder);
                    updateCartBadge(binding.headerHome);
                    showCartDialog(1);
                } else {
                    // With no match, the edited line is removed and the shortened cart is written
                    // before saveNewCartItem runs, because that method reads the cart from
                    // preferences again. An empty cart is stored as "" so it starts from a new
                    // list.
                    if (cartPosition > -1)
                        if (!cartList.isEmpty()) {
                            cartList.remove(cartPosition);
                        }
                    if (cartList != null && !cartList.isEmpty()) {
                        CartModel.setCartmodel(cartList);
                        String arrayOrder = new Gson().toJson(cartList);
                        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, arrayOrder);
                        updateCartBadge(binding.headerHome);
                    } else {
                        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
                    }
                    saveNewCartItem();
                }
            } else {
                saveNewCartItem();
            }
        } else {
            DialogManager.getInstance().showAlert(getActivity(), AppHelper.getLocalizedString(getActivity(), R.string.insert_qty_msg), false, AppHelper.getLocalizedString(getActivity(), R.string.ok));
        }
    }

    // sorts the given array in place and returns it
    private Integer[] sortIntegers(Integer[] ids) {
        // Sorts in place, so the stored entry's ID array in the loaded cart list is reordered as
        // well.
        Arrays.sort(ids, new Comparator<Integer>() {
            @Override
            public int compare(final Integer first, final Integer second) {
                return first - second;
            }
        });

        return ids;
    }

    /**
     * Builds the identity of the current choice: item id, selectedPriceTypeId, then type id,
     * parameter id and size id of each selected option in list order. Item 12 on price type 3 with
     * one option (40, 7, 0) gives [12, 3, 40, 7, 0].
     */
    private Integer[] buildSelectionIds(MenuPriceListModel priceListModel) {
        Integer[] selection = null;
        ArrayList<Integer> selectionList = new ArrayList<>();
        selectionList.add(menuModel.getMenuitemId());
        selectionList.add(selectedPriceTypeId);
        if (priceListModel.getOptionList() != null && !priceListModel.getOptionList().isEmpty()) {
            for (int i = 0; i < priceListModel.getOptionList().size(); i++) {
                MenuOptionListModel options = priceListModel.getOptionList().get(i);
                if (options.isSelected()) {
                    selectionList.add(options.getTypeid());
                    selectionList.add(options.getParameterId());
                    selectionList.add(options.getSizepid());
                }
            }
        }
        if (!selectionList.isEmpty()) {
            selection = new Integer[selectionList.size()];
            for (int i = 0; i < selectionList.size(); i++) {
                selection[i] = selectionList.get(i);
            }
        }

        return selection;

    }

    /**
     * Re-reads the cart from preferences, so whatever addToCart just wrote is included, and
     * appends one new entry.
     */
    private void saveNewCartItem() {
        ArrayList<CartModel> cartList;
        if (!PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "").isEmpty()) {
            cartList = new Gson().fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>() {
            }.getType());
        } else
            cartList = new ArrayList<>();
        CartModel cartModel = new CartModel();
        // The passed category name is used when present, otherwise the item's parent category from
        // the model.
        if (categoryName != null && categoryName.length() > 0)
            cartModel.setParentCatName(categoryName);
        else
            cartModel.setParentCatName(menuModel.getParentCategoryName());
        cartModel.setRedeemOffer(false);
        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        // A guest's entry is saved with customer id 0, and the location id falls back to 0 when
        // none is stored.
        if (customerDetails != null)
            cartModel.setCustomerId(customerDetails.getCustomerId());
        else
            cartModel.setCustomerId(0);
        cartModel.setMenuModel(menuModel);
        cartModel.setLocationId(PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
        cartModel.setSelectedIndex(selectedPriceIndex);
        cartModel.setSelectedPriceListTypeId(selectedPriceTypeId);
        cartModel.setQuantity(quantity);
        cartModel.setDate(AppHelper.getTodayDate());
        // The ID array saved here is what later adds compare against and what applyCartSelection
        // reads for a reorder.
        cartModel.setBroughtIDs(buildSelectionIds(priceList.get(selectedPriceIndex)));
        cartList.add(cartModel);
        CartModel.setCartmodel(cartList);
        String arrayOrder = new Gson().toJson(cartList);
        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, arrayOrder);
        updateCartBadge(binding.headerHome);
        showCartDialog(0);
    }

    private void loadMenuDetail(int menuItemId) {
        // The answer arrives as GETMENUDETAIL in handleResponse, or as an error in
        // handleErrorResponse.
        new MenuModel().callMenuDetailAPI(getActivity(), this, menuItemId);
    }

    private void showCartDialog(int status) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AlertForgotPassBinding forgotBinding;
        // Reuses the forgot-password alert layout with the mobile input hidden; status 0 shows the
        // added message and any other value the updated one.
        forgotBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        forgotBinding.mobileLayout.setVisibility(View.GONE);

        forgotBinding.cancelButton.setText(AppHelper.getLocalizedString(getActivity(), R.string.ok));
        forgotBinding.submitButton.setText(AppHelper.getLocalizedString(getActivity(), R.string.view_order));
        if (status == 0)
            forgotBinding.forgotPassText.setText(AppHelper.getLocalizedString(getActivity(), R.string.items_added_to_cart));
        else
            forgotBinding.forgotPassText.setText(AppHelper.getLocalizedString(getActivity(), R.string.items_updated_to_cart));

        forgotBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // View Order closes the dialog and opens the orders screen; OK only closes the dialog.
        forgotBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCartFragment();
            }
        });
        dialog.setContentView(forgotBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAssociateDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AlertAssociateMenuBinding associateBinding;
        associateBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_associate_menu, null, false);
        // The prompt uses the item's button text, or falls back to its button label when that text
        // is empty.
        if (menuModel.getButtontext().length() > 0)
            associateBinding.popupText.setText(menuModel.getButtontext());
        else
            associateBinding.popupText.setText(menuModel.getButtonlabel());

        associateBinding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // No clears every option selection, selects the first price entry and rebuilds the
                // price list, leaving the associate entry unselected.
                initDefaultSelection();
                loadPriceList();
            }
        });
        associateBinding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Yes opens a new detail screen with the associate flag and id, which its
                // setupView sends down the API route.
                MenuDetailFragment menuFragment = new MenuDetailFragment();
                Bundle data = new Bundle();
                data.putInt("menuitemid", menuModel.getMenuitemId());
                data.putInt("associatemenuitemid", menuModel.getAssociateMenuitemId());
                data.putBoolean("is_associatemenuitem", true);
                menuFragment.setArguments(data);
                activity.showFragment(menuFragment, true, true);
            }
        });
        dialog.setContentView(associateBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateClick(View view) {
        // Grows the view to 1.5 times its size around its centre for animationDuration
        // milliseconds; fill-after is off, so it returns to normal size when done.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(animationDuration);
        animation.setFillAfter(false);
        view.startAnimation(animation);
    }

    private void showFullImage(String url) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.full_screen_image, null);

        final SubsamplingScaleImageView fullImage = (SubsamplingScaleImageView) view.findViewById(R.id.imgMenu);
        ImageView imgClose = (ImageView) view.findViewById(R.id.imgClose);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.ProgressBar);

        // Picasso delivers the bitmap to the zoomable subsampling view; the spinner is hidden on
        // prepare, load and failure.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                fullImage.setImage(ImageSource.bitmap(bitmap));
                fullImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressBar.setVisibility(View.GONE);
            }
        };
        // The image is fetched by URL into the target while the dialog is built; close is the only
        // way out, since the dialog ignores back and outside taps.
        Picasso.with(getActivity()).load(url).into(target);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
