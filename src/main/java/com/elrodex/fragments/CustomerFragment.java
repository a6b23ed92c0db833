/*
 * Shows the reward-point offers screen. It fetches offers through OfferModel, keeps those whose
 * offer type is 2 and lists them, and lets the customer redeem one into the saved cart in exchange
 * for points. Control starts in onActivityCreated, which runs setupView after onCreateView has
 * built the binding. setupView either reuses the cached offers or requests them, and the reply
 * reaches onOffersLoaded through handleResponse. Redeeming goes from the add button in
 * onClickEvent through a points check into addOfferToCart, which rewrites the cart JSON, deducts
 * points from the stored login user and sets offerAdded, which changes what the checkout button
 * does.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.OfferAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.FragRewardPointsBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.OfferModel;
import com.elrodex.models.OfferModelList;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class CustomerFragment extends BaseFragment implements ApiCallback
{
	private FragRewardPointsBinding binding;
	private View rootView;
	private OfferModel offerModel;
	private CustomerDetails customer;
	/**
	 * Offers of type 2 from the last load that returned any; kept on the fragment so a recreated
	 * view shows them again without a new request.
	 */
	private ArrayList<Object> offers;

	private boolean fromCart = false;

	/**
	 * Balance that the add-to-order check compares against. It is refreshed from the stored login
	 * user by updateRewardPoints and deductRewardPoints, and left as it was when the user has no
	 * positive balance.
	 */
	private int rewardPoints = 0;
	private int cartPosition = -1;

	/**
	 * Set once any offer is redeemed here; it makes the checkout button go back with
	 * isOfferApplied instead of opening order confirmation.
	 */
	private boolean offerAdded = false;

	private void setupView()
	{
		updateCartBadge(binding.headerHome);
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey("from_cart"))
		{
			fromCart = bundle.getBoolean("from_cart");
		}

		if (fromCart)
		{
			binding.checkOutButton.setVisibility(View.VISIBLE);
			// When opened from the cart, the shared isCartRedirect flag alternates. If it is
			// already set, it is cleared and this screen stays; otherwise it is set and the screen
			// backs out at once.
			if (Constants.isCartRedirect)
			{
				Constants.isCartRedirect = false;
			}
			else
			{
				Constants.isCartRedirect = true;
				activity.onBackPressed();
			}
		}
		else
		{
			binding.checkOutButton.setVisibility(View.GONE);
		}

		// The position is read only when a cartmodel key is present, and then getInt gives 0 if
		// cartposition itself is missing; otherwise cartPosition stays -1.
		if (bundle != null && bundle.containsKey("cartmodel"))
		{
			cartPosition = bundle.getInt("cartposition");
		}

		if(offers != null && offers.size() > 0)
		{
			showOfferList(offers);
		}
		else
		{
			offerModel = new OfferModel();
			offerModel.callOffersApi(getContext(), this);
		}

		updateRewardPoints();
		setLabels();
	}

	private void onOffersLoaded(OfferModel model)
	{
		if (model != null)
		{
			ArrayList<OfferModelList> offerLists = model.getOfferLists();
			if (offerLists != null && !offerLists.isEmpty())
			{
				// The list is replaced only when the reply has non-empty offer lists; a null or
				// empty reply leaves the earlier offers in place, and the check below shows them
				// again.
				offers = new ArrayList<>();

				for (OfferModelList offerList : offerLists)
				{
					if (offerList.getOfferType() == 2)
					{
						offers.add(offerList);
					}
				}
			}
		}
		if(offers !=null && !offers.isEmpty())

		{
			showOfferList(offers);
		}
		else

		{
			binding.noRecordText.setText(AppHelper.getLocalizedString(getContext(), R.string.items_not_found));
			binding.noRecordText.setVisibility(View.VISIBLE);
			binding.rewardPointsList.setVisibility(View.GONE);
		}
	}

	/**
	 * Does not check the balance itself; onClickEvent does that before calling. An empty string
	 * under cartKey is treated as an empty cart.
	 */
	private void addOfferToCart(OfferModelList offer)
	{
		ArrayList<CartModel> cartList;

		if (!PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "").isEmpty())
		{
			Gson gson = new Gson();
			cartList = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>()
			{
			}.getType());
		}
		else
		{
			cartList = new ArrayList<>();
		}

		int index = -1;
		boolean found = false;

		// Look for this offer already redeemed in the cart
		if (!cartList.isEmpty())
		{
			for (int i = 0; i < cartList.size(); i++)
			{
				CartModel model = cartList.get(i);
				// A redeemed offer is stored as a cart line whose menu item id is the offer id, so
				// redeeming the same offer twice raises that line's quantity from 1 to 2 instead
				// of adding a second line.
				if (model.isRedeemOffer() && model.getMenuitemId() == offer.getOfferId())
				{
					found = true;
					index = i;
					break;
				}
			}
		}

		if (found)
		{
			CartModel model = cartList.get(index);
			model.setQuantity(model.getQuantity() + 1);
			cartList.set(index, model);
		}
		else
		{
			CartModel model = new CartModel();
			model.setQuantity(1);
			model.setRedeemOffer(true);
			model.setMenuitemId(offer.getOfferId());
			model.setMenuItemName(offer.getOffertitle());
			model.setDescription(offer.getDescription());
			model.setRedeemPoints(offer.getRedeempoint());
			model.setLocationId(PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
			cartList.add(model);
		}

		// The in-memory cart and the saved JSON are both updated, so later reads from either see
		// the same list.
		CartModel.setCartmodel(cartList);
		Gson gson = new Gson();
		String json = gson.toJson(cartList);
		PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, json);

		DialogManager.getInstance().showAlert(getContext(), AppHelper.getLocalizedString(getContext(), R.string.offer_added_successfully), true, AppHelper.getLocalizedString(getContext(), R.string.ok));

		// Points are taken once per redemption: a balance of 150 and an offer of 100 leave 50.
		deductRewardPoints(offer.getRedeempoint());
		updateCartBadge(binding.headerHome);
		offerAdded = true;
	}

	private void showOfferList(ArrayList<Object> list)
	{
		if (list != null && list.size() > 0)
		{
			OfferAdapter adapter = new OfferAdapter(getContext(), list, 2);
			binding.rewardPointsList.setAdapter(adapter);
			binding.rewardPointsList.setVisibility(View.VISIBLE);
			binding.noRecordText.setVisibility(View.GONE);
		}
		else
		{
			binding.rewardPointsList.setVisibility(View.GONE);
			binding.noRecordText.setVisibility(View.VISIBLE);
			binding.noRecordText.setText(AppHelper.getLocalizedString(getContext(), R.string.items_not_found));
		}
	}

	private void updateRewardPoints()
	{
		customer = CustomerDetails.getCurrentLoginUser();

		if (customer != null)
		{
			if (customer.getTotalRewardPoints() > 0)
			{
				rewardPoints = customer.getTotalRewardPoints();
				binding.pointsText.setText(String.valueOf(rewardPoints));
				binding.redeemPointsLayout.setVisibility(View.VISIBLE);
			}
			else
				binding.redeemPointsLayout.setVisibility(View.GONE);
		}
		else
		{
			binding.redeemPointsLayout.setVisibility(View.GONE);
		}
	}

	private void setLabels()
	{
		binding.checkOutButton.setText(AppHelper.getLocalizedString(getContext(), R.string.continue_order));
	}

	/**
	 * Re-reads the balance from the stored user rather than using the field. When points exceed
	 * the balance, nothing is subtracted, but the unchanged value is still saved and shown: 150
	 * and 100 give 50, while 150 and 200 leave 150.
	 */
	private void deductRewardPoints(int points)
	{
		customer = CustomerDetails.getCurrentLoginUser();
		rewardPoints = customer.getTotalRewardPoints();

		if (points <= rewardPoints)
		{
			rewardPoints = rewardPoints - points;
		}

		customer.setTotalRewardPoints(rewardPoints);
		CustomerDetails.saveLoginUserCredentials(customer);
		binding.pointsText.setText(String.valueOf(rewardPoints));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.frag_rewardpoints, container, false);
		rootView = binding.getRoot();
		return rootView;
	}

	@Override
	public void handleResponse(ApiEndpoint endPoint)
	{
		switch (endPoint)
		{
			case OFFERS:
				onOffersLoaded(OfferModel.getOfferModelDetails());
				break;
			default:
				break;
		}
	}

	@Override
	public void handleErrorResponse(String errorMessage, ApiEndpoint endPoint)
	{
		// Coming from the cart, any failed request moves the user on to order confirmation instead
		// of showing the error text.
		if(fromCart)
		{
			activity.showFragment(new ConfirmOrderFragment(), true, true);
		}
		else
		{
			binding.noRecordText.setText(errorMessage);
			binding.noRecordText.setVisibility(View.VISIBLE);
			binding.rewardPointsList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setupView();
		// Runs after setupView, so the header's cart icon stays hidden even though updateCartBadge
		// was called on the same header.
		binding.headerHome.cartImage.setVisibility(View.GONE);
		binding.headerHome.titleText.setVisibility(View.VISIBLE);
		setToolbarTitle(rootView, AppHelper.getLocalizedString(getContext(), R.string.reward_point));
	}

	@Override
	public void onClickEvent(View v)
	{
		switch (v.getId())
		{
			case R.id.btnOk:
				DialogManager.getInstance().dismiss();
				break;

			case R.id.btnCheckOut:
				if(offerAdded)
				{
					Constants.isOfferApplied = true;
					activity.onBackPressed();
				}
				else
				{
					activity.showFragment(new ConfirmOrderFragment(), true, true);
				}
				break;

			case R.id.layBack:
				activity.onBackPressed();
				break;

			case R.id.imgCart:
				activity.showFragment(new OrdersFragment(), true, true);
				break;

			case R.id.btnAddToOrder:
				if (v.getTag() != null)
				{
					Object tag = v.getTag();

					if (tag instanceof OfferModelList)
					{
						OfferModelList offer = (OfferModelList) tag;

						// With 150 points, an offer costing 100 is added, but one costing 200 only
						// raises the insufficient-points alert.
						if(rewardPoints >= offer.getRedeempoint())
						{
							addOfferToCart(offer);
						}
						else
						{
							DialogManager.getInstance().showAlert(getContext(), AppHelper.getLocalizedString(getContext(), R.string.insufficient_reward_point), false, AppHelper.getLocalizedString(getContext(), R.string.ok));
						}

					}
				}
				break;
		}
	}
}
