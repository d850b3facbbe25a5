// Stand-in for the eSewa Android payment SDK (com.esewa.android.sdk.payment, a downloaded AAR that no
// registry serves): the merchant configuration that com/ixrodor/utils/PaymentUtil.kt builds and puts
// in the payment Intent (extra "com.esewa.android.sdk.config"). It only holds what it is given.
package com.esewa.android.sdk.payment;

import java.io.Serializable;

public class ESewaConfiguration implements Serializable {
    private String clientId;
    private String secretKey;
    private String environment;

    public ESewaConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ESewaConfiguration secretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public ESewaConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEnvironment() {
        return environment;
    }
}
