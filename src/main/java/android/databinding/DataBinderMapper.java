/*
 * Turns a layout resource id into the binding object for a view already inflated from that layout.
 * The single static method is a lookup: each case names one layout and hands the view, together
 * with the caller's binding component, to that layout's binding class. Nothing is cached or shared
 * between calls, so every call builds a fresh binding.
 */
package android.databinding;

import android.view.View;

import com.elrodex.R;
import com.elrodex.databinding.*;

/**
 * The layout-to-binding map the data-binding compiler would generate: builds the binding class of
 * a bound layout's root view.
 */
class DataBinderMapper {

    /**
     * The view passed in must be the root of a layout inflated from the same id, because each bind
     * call expects that layout's structure. The binding component is passed through unchanged. The
     * return type is the common ViewDataBinding base, so callers cast to the class they expect.
     * Two different ids never share a binding class here, so a cast fails only if the id and the
     * expected class do not belong together.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A switch over resource ids compiles only while the R.layout fields are compile-time
        // constants, as they are in an application module's R class.
        switch (layoutId) {
            // Each case pairs one layout id with the bind method of exactly one binding class. A
            // new bound layout needs its own case here, or its binding is not found.
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_navigation:
                return ActivityNavigationBinding.bind(view, bindingComponent);
            case R.layout.activity_registration:
                return ActivityRegistrationBinding.bind(view, bindingComponent);
            case R.layout.activity_select_location:
                return ActivitySelectLocationBinding.bind(view, bindingComponent);
            case R.layout.alert_add_address:
                return AlertAddAddressBinding.bind(view, bindingComponent);
            case R.layout.alert_associate_menu:
                return AlertAssociateMenuBinding.bind(view, bindingComponent);
            case R.layout.alert_dialog:
                return AlertDialogBinding.bind(view, bindingComponent);
            case R.layout.alert_dialog_two_button:
                return AlertDialogTwoButtonBinding.bind(view, bindingComponent);
            case R.layout.alert_forgot_pass:
                return AlertForgotPassBinding.bind(view, bindingComponent);
            case R.layout.alert_select_address:
                return AlertSelectAddressBinding.bind(view, bindingComponent);
            case R.layout.custom_alert_choose_time_dialog:
                return CustomAlertChooseTimeDialogBinding.bind(view, bindingComponent);
            // The class name does not follow the layout name here: custom_alert_time_picker binds
            // through TimePickerAlertBinding. When changing or adding a case, check the binding
            // class actually used for the layout rather than deriving it from the file name.
            case R.layout.custom_alert_time_picker:
                return TimePickerAlertBinding.bind(view, bindingComponent);
            // custom_dialog_alert maps to AlertDialogBinding2, which is a separate class from
            // AlertDialogBinding used for alert_dialog above. Swapping the two would bind a view
            // to the wrong field set.
            case R.layout.custom_dialog_alert:
                return AlertDialogBinding2.bind(view, bindingComponent);
            // From here the dialog and some fragment layouts use reordered class names, such as
            // dialog_payment_selection becoming PaymentSelectionDialogBinding.
            case R.layout.dialog_payment_selection:
                return PaymentSelectionDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_special_offers:
                return SpecialOffersDialogBinding.bind(view, bindingComponent);
            // frag_about_us, frag_category and frag_confirm_order likewise map to classes named
            // with Fragment at the end rather than Frag at the front, unlike the other frag_
            // layouts below.
            case R.layout.frag_about_us:
                return AboutUsFragmentBinding.bind(view, bindingComponent);
            case R.layout.frag_category:
                return CategoryFragmentBinding.bind(view, bindingComponent);
            case R.layout.frag_confirm_order:
                return ConfirmOrderFragmentBinding.bind(view, bindingComponent);
            case R.layout.frag_favourites:
                return FragFavouritesBinding.bind(view, bindingComponent);
            case R.layout.frag_location:
                return FragLocationBinding.bind(view, bindingComponent);
            case R.layout.frag_location_details:
                return FragLocationDetailsBinding.bind(view, bindingComponent);
            case R.layout.frag_menu:
                return FragMenuBinding.bind(view, bindingComponent);
            case R.layout.frag_menudetails:
                return FragMenuDetailsBinding.bind(view, bindingComponent);
            case R.layout.frag_myaccount:
                return FragMyAccountBinding.bind(view, bindingComponent);
            case R.layout.frag_notification:
                return FragNotificationBinding.bind(view, bindingComponent);
            case R.layout.frag_offer:
                return FragOfferBinding.bind(view, bindingComponent);
            case R.layout.frag_offer_details:
                return FragOfferDetailsBinding.bind(view, bindingComponent);
            case R.layout.frag_order:
                return FragOrderBinding.bind(view, bindingComponent);
            case R.layout.frag_payment:
                return FragPaymentBinding.bind(view, bindingComponent);
            case R.layout.frag_reorder:
                return FragReorderBinding.bind(view, bindingComponent);
            case R.layout.frag_rewardpoints:
                return FragRewardPointsBinding.bind(view, bindingComponent);
            case R.layout.frag_testimonial:
                return FragTestimonialBinding.bind(view, bindingComponent);
            case R.layout.full_screen_map:
                return FullScreenMapBinding.bind(view, bindingComponent);
            case R.layout.header_home:
                return HeaderHomeBinding.bind(view, bindingComponent);
            case R.layout.header_navigation:
                return HeaderNavigationBinding.bind(view, bindingComponent);
            case R.layout.include_write_testimonial:
                return IncludeWriteTestimonialBinding.bind(view, bindingComponent);
            case R.layout.item_cart_confirm_order:
                return ItemCartConfirmOrderBinding.bind(view, bindingComponent);
            case R.layout.item_category:
                return ItemCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_current_order:
                return ItemCurrentOrderBinding.bind(view, bindingComponent);
            case R.layout.item_delivery_charge_info:
                return ItemDeliveryChargeInfoBinding.bind(view, bindingComponent);
            case R.layout.item_fav:
                return ItemFavBinding.bind(view, bindingComponent);
            case R.layout.item_location:
                return ItemLocationBinding.bind(view, bindingComponent);
            case R.layout.item_location_selection:
                return ItemLocationSelectionBinding.bind(view, bindingComponent);
            case R.layout.item_menu:
                return ItemMenuBinding.bind(view, bindingComponent);
            case R.layout.item_navigation_menu:
                return ItemNavigationMenuBinding.bind(view, bindingComponent);
            case R.layout.item_notification:
                return ItemNotificationBinding.bind(view, bindingComponent);
            case R.layout.item_offer:
                return ItemOfferBinding.bind(view, bindingComponent);
            case R.layout.item_order_type:
                return ItemOrderTypeBinding.bind(view, bindingComponent);
            case R.layout.item_orderhistory:
                return ItemOrderHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_pricelist:
                return ItemPricelistBinding.bind(view, bindingComponent);
            case R.layout.item_reorder:
                return ItemReorderBinding.bind(view, bindingComponent);
            case R.layout.item_rewardpoints:
                return ItemRewardPointsBinding.bind(view, bindingComponent);
            case R.layout.item_select_address:
                return ItemSelectAddressBinding.bind(view, bindingComponent);
            case R.layout.item_steps:
                return ItemStepsBinding.bind(view, bindingComponent);
            case R.layout.item_sticky_testimonial:
                return ItemStickyTestimonialBinding.bind(view, bindingComponent);
            case R.layout.item_testimonial:
                return ItemTestimonialBinding.bind(view, bindingComponent);
            case R.layout.item_timepicker:
                return ItemTimepickerBinding.bind(view, bindingComponent);
            // The last mapped layout. The cases follow the alphabetical order of the layout names,
            // which makes a missing entry easy to spot.
            case R.layout.sticky_header_order_history:
                return StickyHeaderOrderHistoryBinding.bind(view, bindingComponent);
        }
        // Any id without a case, including a layout that has no binding, falls through to null
        // instead of throwing. Callers must check for null before using the result.
        return null;
    }
}
