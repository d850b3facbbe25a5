/*
 * Declares the contract for a banking checkout flow. It exposes read access to the header, token,
 * user id, field map, selection state and bank observable, and to settings, step and screen maps
 * typed from PinMaps. Its calls move the flow forward, back or to its finish, open a bank or card
 * by keyword, and set codes, accounts, key-value pairs and display state, reporting to a
 * BankingFlowListener.
 */
package banking.flow;

import view.ViewObservable;

import java.util.Map;

public interface BankingFlow {
    String getHeader();

    String getToken();

    String getUserId();

    Map getFields();

    boolean hasSelection();

    ViewObservable getBank();

    PinMaps.PinHostMap getSettings();

    PinMaps.PinFieldsMap getStep();

    PinMaps.PinTextListenersMap getScreen();

    void finish();

    void back();

    ViewObservable openCard(String keyword, boolean show);

    void showSummary();

    ViewObservable openBank(String keyword, boolean toggled);

    void next();

    void previous();

    void findBank(String keyword);

    void setCode(String code);

    void setAccount(String account);

    void setListener(BankingFlowListener listener);

    void reset();

    void setPair(String key, String value);

    void getPhone();

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setLabel(String label);

    void setTitle(String title);

    void setRef(String ref);

    void setSaved(boolean saved);

    void setLoading(boolean loading);

    boolean isVerified();

    void showMessage(String message);

    /**
     * Empty nested class with no members or state.
     */
    final class Token {}
}
