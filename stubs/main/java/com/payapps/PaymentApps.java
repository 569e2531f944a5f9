/*
 * Stand-in for the payment apps behind the payment types other than "Default" (the Alipay app,
 * WeChat Pay, UnionPay), which cannot be had here. It takes the union server's order for a payment
 * type and answers unpaid, unless a test's own call to setPaid says otherwise.
 */
package com.payapps;

public final class PaymentApps {
    private static boolean paid = false;

    /**
     * A test's own call.
     */
    public static void setPaid(boolean paid) {
        PaymentApps.paid = paid;
    }

    /**
     * Pays the order with the app of the payment type; true when it is paid.
     */
    public static boolean pay(String paymentType, String tokenId, float amount) {
        return paid;
    }
}
