/*
 * Declares the screen side: it exposes field and header maps and a code lookup by label, shows
 * data, errors and messages, searches banks by keyword or list, and reports to a BankingListener.
 */
package banking.ui;

import view.ViewObservable;
import com.melderel.checkout.banking.helper.BankingData;

import java.util.ArrayList;
import java.util.Map;

public interface BankingScreen {
    void setListener(BankingListener listener);

    Map getFields();

    Map getHeaders();

    Integer getCode(String label);

    void showData(BankingData data);

    void showError();

    void setEnabled(boolean enabled);

    ViewObservable findBank(String keyword);

    ViewObservable findBanks(ArrayList list);

    boolean hasSelection();

    void showMessage(String message);
}
