// Stand-in for the eSewa Android payment SDK (com.esewa.android.sdk.payment, a downloaded AAR that no
// registry serves): the payment request that com/ixrodor/utils/PaymentUtil.kt puts in the payment
// Intent (extra "com.esewa.android.sdk.payment"). It only holds what it is given.
package com.esewa.android.sdk.payment;

import java.io.Serializable;

public class ESewaPayment implements Serializable {
    private final String amount;
    private final String productName;
    private final String productId;
    private final String callbackUrl;

    public ESewaPayment(String amount, String productName, String productId, String callbackUrl) {
        this.amount = amount;
        this.productName = productName;
        this.productId = productId;
        this.callbackUrl = callbackUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
