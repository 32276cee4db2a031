package com.lanvedor.payments.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;

import app.attachment.BaseActivity;
import app.attachment.ContactManager;
import app.attachment.Navigator;
import app.attachment.PaymentSettingsAdapter;
import app.attachment.PaymentsActionManager;
import app.attachment.PaymentsExtension;

/** The business's payment methods, payout bank and recent payouts. */
public class PaymentSettingsActivity extends BaseActivity {
    public ContactManager meManager;
    public PaymentsActionManager actionManager;
    public PaymentsExtension paymentsExtension;
    public Navigator navigator;
    public PaymentSettingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_settings);
        String me = meManager.getMyJid().getRawString();
        adapter = new PaymentSettingsAdapter(this, actionManager.getCards(me), actionManager.getPayoutBank(me), actionManager.isPayoutBankVerified(me), actionManager.getPayouts(me));
        RecyclerView list = findViewById(R.id.payment_settings_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
