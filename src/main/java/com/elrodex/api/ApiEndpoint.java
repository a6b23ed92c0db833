/*
 * Lists every server call the app makes and binds each to the model class its result is parsed
 * into. ResponseParser reads that class: an array class marks a list result, String.class marks a
 * result kept as raw JSON text, and CRASH_REPORT carries no class at all. Screens switch on these
 * constants in their ApiCallback handlers to tell which request answered.
 */
package com.elrodex.api;

import com.elrodex.models.ActivateModel;
import com.elrodex.models.AddAddressModel;
import com.elrodex.models.AddFavoriteModel;
import com.elrodex.models.AddOrderModel;
import com.elrodex.models.AppMessagesModel;
import com.elrodex.models.CalculateDeliveryChargeModel;
import com.elrodex.models.CategoryModel;
import com.elrodex.models.CheckVersionModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.DeleteDeliveryAddressModel;
import com.elrodex.models.DeleteFavouriteModel;
import com.elrodex.models.DeliveryChargeInfoModel;
import com.elrodex.models.DeviceTokenModel;
import com.elrodex.models.FacebookModel;
import com.elrodex.models.FavouriteModel;
import com.elrodex.models.ForgotPassword;
import com.elrodex.models.GalleryModel;
import com.elrodex.models.GetCustomerDetails;
import com.elrodex.models.GetDeliveryAddressModel;
import com.elrodex.models.LocationModel;
import com.elrodex.models.LogOutModel;
import com.elrodex.models.MenuModel;
import com.elrodex.models.NotificationModel;
import com.elrodex.models.OfferModel;
import com.elrodex.models.OrderHistoryDetailsModel;
import com.elrodex.models.OrderHistoryModel;
import com.elrodex.models.ResendActivationModel;
import com.elrodex.models.ReserveTimeTableModel;
import com.elrodex.models.RestaurantModel;
import com.elrodex.models.RewardPointModel;
import com.elrodex.models.RoutesModel;
import com.elrodex.models.SpecialOfferModel;
import com.elrodex.models.TestimonialModel;

import java.lang.reflect.Type;

/**
 * Each constant's argument is the type Gson builds from the response, so changing it changes what
 * every receiver of that endpoint gets.
 */
public enum ApiEndpoint {

	CUSTOMER_LOGIN(CustomerDetails.class), GET_CUSTOMER(GetCustomerDetails.class), FORGOT_PASSWORD(ForgotPassword.class), LOCATION(LocationModel[].class),
	CATEGORY(CategoryModel[].class), APP_MESSAGES(AppMessagesModel[].class), STEP(RoutesModel[].class), GALLEY(GalleryModel[].class), UPDATEDETAILS(CustomerDetails.class),
	UPDATEPASSWORD(String.class), REGISTER(CustomerDetails.class), RESTAURANT(RestaurantModel.class), RESENDACTIVATION(ResendActivationModel.class), ACTIVATE(ActivateModel.class), OFFERS(OfferModel.class),
	GET_TESTIMONIAL(TestimonialModel[].class), POST_TESTIMONIAL(String.class), ORDERHISTORY(OrderHistoryModel[].class), ORDERHISTORYDETAILS(OrderHistoryDetailsModel.class),
	CHECKVERSION(CheckVersionModel.class), LOGOUT(LogOutModel.class), TABLERESERVE(ReserveTimeTableModel[].class), GETALLMENU(MenuModel[].class), GETMENUDETAIL(MenuModel.class),
	UPDATEDEVICETOKEN(DeviceTokenModel.class), GET_DELIVERY_ADDRESS(GetDeliveryAddressModel.class), ADDADDRESS(AddAddressModel.class), DELETEDELIVERYADDRESS(DeleteDeliveryAddressModel.class),
	GET_FAVOURITE(FavouriteModel[].class), ADD_FAVOURITE(AddFavoriteModel.class), DELETE_FAVOURITE(DeleteFavouriteModel.class), GET_DELIVERYCHARGEINFO(DeliveryChargeInfoModel.class),
	CALCULATE_DELIVERY_CHARGE(CalculateDeliveryChargeModel.class), ADD_ORDER(AddOrderModel.class), REDEEM_POINTS(RewardPointModel.class), SPECIAL_OFFERS(SpecialOfferModel.class),
	ADD_TO_FACEBOOK(FacebookModel.class), ADD_PAYMENT(String.class), NOTIFICATION(NotificationModel.class), CRASH_REPORT(null);

	private Class<?> modelClass = null;
	private Type responseType = null;

	ApiEndpoint(Class<?> modelClass) {
		this.modelClass = modelClass;
	}

	/**
	 * Returns null for CRASH_REPORT; ResponseParser only calls this for endpoints listed in its
	 * switch, which exclude that one.
	 */
	protected Class<?> getModelClass() {
		return this.modelClass;
	}
}
