package app.attachment;

import com.Business3.R;

import java.util.List;

/** Publishes a transaction request's result on its view model. */
public class TransactionsLoadCallback {
    public final PaymentTransactionsViewModel viewModel;
    public final PaymentTransactionRequest request;

    public TransactionsLoadCallback(PaymentTransactionsViewModel viewModel, PaymentTransactionRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    public void onLoaded(List<PaymentTransactionInfo> transactions) {
        // Each result builds a new state object; the list is passed on as given, not copied.
        PaymentLoadingState state = new PaymentLoadingState(PaymentLoadingState.LOADED);
        state.transactions = transactions;
        viewModel.dataState.setState(state);
    }

    public void onError() {
        PaymentLoadingState state = new PaymentLoadingState(PaymentLoadingState.ERROR);
        // Every failure shows the no-internet message, whatever the cause.
        state.messageRes = R.string.no_internet_message;
        viewModel.dataState.setState(state);
    }
}
