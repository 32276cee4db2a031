package com.lanvedor.payments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;

import app.attachment.Analytics;
import app.attachment.AppContextHolder;
import app.attachment.BaseActivity;
import app.attachment.BrazilBloksHelper;
import app.attachment.Callback;
import app.attachment.Clock;
import app.attachment.ContactManager;
import app.attachment.GlobalUi;
import app.attachment.ExecutorProvider;
import app.attachment.CoreMessageStore;
import app.attachment.LifecycleHost;
import app.attachment.ConnectivityStateProvider;
import app.attachment.PaymentCurrencyFactory;
import app.attachment.PaymentDeviceId;
import app.attachment.PaymentIqResponseListener;
import app.attachment.PaymentLoadingState;
import app.attachment.PaymentMerchantAccountSetup;
import app.attachment.PaymentSharedPrefs;
import app.attachment.PaymentStore;
import app.attachment.PaymentTransactionInfo;
import app.attachment.PaymentTransactionRequest;
import app.attachment.PaymentTransactionStore;
import app.attachment.PaymentTransactionsViewModel;
import app.attachment.PaymentsActionManager;
import app.attachment.PaymentsExtension;
import app.attachment.PaymentsLifecycleManager;

/** The account's payments, newest first; a tap opens the one's details. */
public class PaymentTransactionHistoryActivity extends BaseActivity implements Callback {
    public LifecycleHost lifecycleHost;
    public Clock clock;
    public GlobalUi globalUi;
    public ContactManager meManager;
    public AppContextHolder appContext;
    public ExecutorProvider workers;
    public PaymentStore paymentStore;
    public PaymentDeviceId deviceId;
    public Analytics analytics;
    public CoreMessageStore messageStore;
    public BrazilBloksHelper bloksHelper;
    public PaymentSharedPrefs paymentSharedPrefs;
    public PaymentsActionManager actionManager;
    public PaymentCurrencyFactory currencyFactory;
    public PaymentTransactionStore transactionStore;
    public PaymentsLifecycleManager lifecycleManager;
    public ConnectivityStateProvider connectivity;
    public PaymentIqResponseListener responseListener;
    public PaymentMerchantAccountSetup merchantSetup;
    public PaymentsExtension paymentsExtension;
    public PaymentTransactionsViewModel viewModel;
    public View progress;
    public TextView message;
    public LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_transaction_history);
        progress = findViewById(R.id.transactions_progress);
        message = findViewById(R.id.transactions_message);
        list = findViewById(R.id.transactions_list);
        viewModel = new PaymentTransactionsViewModel(lifecycleHost, clock, globalUi, meManager, appContext, workers, paymentStore, deviceId, analytics, messageStore, bloksHelper,
                paymentSharedPrefs, actionManager, currencyFactory, transactionStore, lifecycleManager, connectivity, responseListener, merchantSetup);
        viewModel.dataState.observe(this, this);
        viewModel.loadTransactions(new PaymentTransactionRequest(meManager.getMyJid().getRawString()));
    }

    @Override
    public void onValueChanged(Object value) {
        PaymentLoadingState state = (PaymentLoadingState) value;
        progress.setVisibility(state.showSpinner ? View.VISIBLE : View.GONE);
        message.setText(state.messageRes != 0 ? getString(state.messageRes) : "");
        list.removeAllViews();
        if (state.transactions == null) {
            return;
        }
        String me = meManager.getMyJid().getRawString();
        for (PaymentTransactionInfo info : state.transactions) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.payment_transaction_row, list, false);
            boolean sent = me.equals(info.senderJid);
            row.setText(getString(sent ? R.string.payments_history_sent : R.string.payments_history_received, paymentsExtension.formatPaymentAmount(info.amount).text, sent ? info.receiverJid : info.senderJid));
            row.setOnClickListener(v -> startActivity(new Intent(this, paymentsExtension.getTransactionDetailsActivity()).putExtra("transaction_id", info.id)));
            list.addView(row);
        }
    }
}
