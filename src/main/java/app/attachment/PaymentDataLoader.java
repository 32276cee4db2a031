package app.attachment;

import android.app.Application;

import java.util.List;

/** Loads a request's transactions from the payment server and hands them to the callback. */
public class PaymentDataLoader {
    public final Application application;
    public final PaymentsActionManager actionManager;
    public final TransactionsLoadCallback callback;

    public PaymentDataLoader(Application application, GlobalUi globalUi, PaymentsActionManager actionManager, PaymentCurrencyFactory currencyFactory, PaymentIqResponseListener responseListener, TransactionsLoadCallback callback) {
        this.application = application;
        this.actionManager = actionManager;
        this.callback = callback;
    }

    public void load() {
        // Everything runs on the caller's thread. The callback fires before load returns.
        List<PaymentTransactionInfo> transactions = actionManager.getTransactions(callback.request.jid);
        // Null means the query failed. An empty list is a success and goes to onLoaded.
        if (transactions == null) {
            callback.onError();
        } else {
            callback.onLoaded(transactions);
        }
    }
}
