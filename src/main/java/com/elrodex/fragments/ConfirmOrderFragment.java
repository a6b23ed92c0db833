package com.elrodex.fragments;

/**
 * Confirms the cart as an order and hands it to payment.
 */
public class ConfirmOrderFragment extends BaseFragment {

    public void cancelPaymentOnServer(String orderId) {
    }
}
