// Stand-in for the Melderel checkout SDK (no registry serves it): the payment methods the app
// offers in its checkout (com/ixrodor/utils/PaymentUtil.kt).
package com.melderel.checkout.helper;

public enum PaymentPreference {
    MELDEREL,
    EBANKING,
    MOBILE_BANKING,
    SCT
}
