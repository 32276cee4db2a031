package app.attachment;

import java.util.List;

/** What a transaction list shows: a spinner and message, an error, or the transactions. */
public class PaymentLoadingState {
    /**
     * The codes are not consecutive, so compare against these names, not ranges.
     */
    public static final int LOADED = 1;
    public static final int ERROR = 2;
    public static final int LOADING = 5;

    public final int type;
    public boolean showSpinner;
    public int messageRes;
    public List<PaymentTransactionInfo> transactions;

    public PaymentLoadingState(int type) {
        this.type = type;
    }
}
