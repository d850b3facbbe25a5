// Stand-in for the Melderel checkout SDK (no registry serves it): the checkout the app opens in
// com/ixrodor/utils/PaymentUtil.kt. Billing stand-in: it answers unpaid. show() reports
// onError("checkout", ...) and never a payment, unless a test has first set testPayment itself,
// in which case show() reports onSuccess(testPayment) once and clears it.
package com.melderel.checkout.helper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class MelderelCheckOut {
    /** Set only by a test to have the next show() report this payment (e.g. a "token"). */
    public static Map<String, Object> testPayment;
    /** The configuration of the last checkout shown, for tests to look at. */
    public static Config lastConfig;

    private final Activity activity;
    private final Config config;

    public MelderelCheckOut(Activity activity, Config config) {
        this.activity = activity;
        this.config = config;
    }

    public void show() {
        lastConfig = config;
        OnCheckOutListener listener = config.onCheckOutListener;
        if (listener == null) return;
        Map<String, Object> payment = testPayment;
        testPayment = null;
        if (payment != null) {
            listener.onSuccess(payment);
        } else {
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("message", "Payment not made (Melderel checkout stand-in)");
            listener.onError("checkout", errorMap);
        }
    }
}
