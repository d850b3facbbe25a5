// Stand-in for the Melderel checkout SDK (com.melderel.checkout, same API shape as the Khalti
// Android SDK), which no registry serves: the listener the app hands to Config.Builder
// (com/ixrodor/utils/PaymentUtil.kt).
package com.melderel.checkout.helper;

import java.util.Map;

public interface OnCheckOutListener {
    /** The checkout failed or was not paid; action names the step, errorMap the details. */
    void onError(String action, Map<String, String> errorMap);

    /** The payment was made; data carries the payment "token". */
    void onSuccess(Map<String, Object> data);
}
