// Stand-in for the Melderel checkout SDK (no registry serves it): the checkout configuration the
// app builds in com/ixrodor/utils/PaymentUtil.kt. It only holds what the builder is given.
package com.melderel.checkout.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {
    public final String publicKey;
    public final String productId;
    public final String productName;
    /** Amount in paisa (the app passes rupees times 100). */
    public final Long amount;
    public final OnCheckOutListener onCheckOutListener;
    public final List<PaymentPreference> paymentPreferences;
    public final Map<String, Object> additionalData;

    private Config(Builder builder) {
        publicKey = builder.publicKey;
        productId = builder.productId;
        productName = builder.productName;
        amount = builder.amount;
        onCheckOutListener = builder.onCheckOutListener;
        paymentPreferences = builder.paymentPreferences;
        additionalData = builder.additionalData;
    }

    public static class Builder {
        private final String publicKey;
        private final String productId;
        private final String productName;
        private final Long amount;
        private final OnCheckOutListener onCheckOutListener;
        private List<PaymentPreference> paymentPreferences = new ArrayList<>();
        private Map<String, Object> additionalData = new HashMap<>();

        public Builder(String publicKey, String productId, String productName, Long amount,
                       OnCheckOutListener onCheckOutListener) {
            this.publicKey = publicKey;
            this.productId = productId;
            this.productName = productName;
            this.amount = amount;
            this.onCheckOutListener = onCheckOutListener;
        }

        public Builder paymentPreferences(List<PaymentPreference> paymentPreferences) {
            this.paymentPreferences = paymentPreferences;
            return this;
        }

        public Builder additionalData(Map<String, Object> additionalData) {
            this.additionalData = additionalData;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
