/*
 * Receives a checkout result or a cancellation, and exposes a result map.
 */
package banking.callback;

import java.util.Map;

public interface BankingCallback {
    Map getResult();

    void onCancel();

    void onResult(CheckoutContract result);
}
