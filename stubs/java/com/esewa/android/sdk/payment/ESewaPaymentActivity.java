// Stand-in for the eSewa Android payment SDK (com.esewa.android.sdk.payment, a downloaded AAR that no
// registry serves): the payment screen that com/ixrodor/utils/PaymentUtil.kt launches for a result.
// Billing stand-in: it takes no payment. It finishes at once with RESULT_CANCELED (unpaid), unless a
// test has first set testPaymentConfirmation itself, in which case it finishes once with RESULT_OK
// and that JSON as the extra "com.esewa.android.sdk.paymentConfirmation", and clears it.
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ESewaPaymentActivity extends Activity {
    /** Set only by a test: the confirmation JSON the next payment screen reports as paid. */
    public static String testPaymentConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String confirmation = testPaymentConfirmation;
        testPaymentConfirmation = null;
        Intent data = new Intent();
        if (confirmation != null) {
            data.putExtra("com.esewa.android.sdk.paymentConfirmation", confirmation);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
