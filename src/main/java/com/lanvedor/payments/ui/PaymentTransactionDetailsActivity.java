package com.lanvedor.payments.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;

import java.util.ArrayList;
import java.util.List;

import app.attachment.AbProps;
import app.attachment.Analytics;
import app.attachment.AvatarLoader;
import app.attachment.AvatarLoaderFactory;
import app.attachment.BaseActivity;
import app.attachment.CaptionLinkifier;
import app.attachment.ContactManager;
import app.attachment.DeviceServices;
import app.attachment.Navigator;
import app.attachment.PaymentBackgroundRepository;
import app.attachment.PaymentRequestActionHelper;
import app.attachment.PaymentTransactionDetailsAdapter;
import app.attachment.PaymentTransactionInfo;
import app.attachment.PaymentsActionManager;
import app.attachment.PaymentsExtension;
import app.attachment.PrefsStore;
import app.attachment.Upload;

/** One transaction's details, row by row. Extra: transaction_id. */
public class PaymentTransactionDetailsActivity extends BaseActivity {
    public AbProps abProps;
    public PaymentBackgroundRepository backgroundRepository;
    public AvatarLoaderFactory avatarLoaderFactory;
    public AvatarLoader avatarLoader;
    public CaptionLinkifier linkifier;
    public Navigator navigator;
    public DeviceServices systemServices;
    public PrefsStore prefs;
    public Analytics analytics;
    public Upload upload;
    public ContactManager meManager;
    public PaymentsActionManager actionManager;
    public PaymentsExtension paymentsExtension;
    public PaymentTransactionDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_transaction_details);
        adapter = new PaymentTransactionDetailsAdapter(this, new PaymentRequestActionHelper(actionManager, meManager));
        RecyclerView list = findViewById(R.id.transaction_details_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        show(actionManager.getTransaction(getIntent().getStringExtra("transaction_id")));
    }

    /** Lays out the rows this transaction has. */
    public void show(PaymentTransactionInfo info) {
        boolean sentByMe = meManager.getMyJid().getRawString().equals(info.senderJid);
        List<Integer> rows = new ArrayList<>();
        rows.add(PaymentTransactionDetailsAdapter.AMOUNT);
        rows.add(PaymentTransactionDetailsAdapter.PEOPLE);
        rows.add(PaymentTransactionDetailsAdapter.STATUS);
        if (info.note != null) {
            rows.add(PaymentTransactionDetailsAdapter.NOTE);
        }
        if (info.status == PaymentTransactionInfo.STATUS_REQUESTED && sentByMe) {
            rows.add(PaymentTransactionDetailsAdapter.REQUEST);
        }
        if (info.status == PaymentTransactionInfo.STATUS_COMPLETE && sentByMe) {
            rows.add(PaymentTransactionDetailsAdapter.SEND_AGAIN);
        }
        if (!sentByMe) {
            rows.add(PaymentTransactionDetailsAdapter.MERCHANT_NUDGE);
        }
        rows.add(PaymentTransactionDetailsAdapter.TRANSACTION_ID);
        rows.add(PaymentTransactionDetailsAdapter.SUPPORT);
        adapter.info = info;
        adapter.sentByMe = sentByMe;
        adapter.rows = rows;
        adapter.notifyDataSetChanged();
    }
}
