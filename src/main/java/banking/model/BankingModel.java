/*
 * Declares the model behind the banking flow: it takes a code, account, bank name and message,
 * submits a bank, id and account, exposes token, params, data and phone, and reports to a
 * ModelCallback.
 */
package banking.model;

import view.ViewObservable;
import com.melderel.checkout.banking.helper.BankingData;

import java.util.Map;

public interface BankingModel {
    void setCode(String code);

    ViewObservable getBank();

    void setCallback(ModelCallback callback);

    void submit(String bank, String id, String account);

    String getToken();

    Map getParams();

    BankingData getData();

    void reset();

    void setMessage(String message);

    void setAccount(String account);

    void setBankName(String bankName);

    boolean isVerified();

    String getPhone();
}
