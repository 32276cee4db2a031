package com.lanvedor.payments;

import android.content.Context;

import com.Business3.R;
import com.lanvedor.payments.ui.PaymentTransactionDetailsActivity;

import java.text.NumberFormat;
import java.util.Locale;

import app.attachment.DelegatingPaymentsExtension;
import app.attachment.FormattedPaymentAmount;
import app.attachment.PaymentAmount;
import app.attachment.PaymentTransactionInfo;

/**
 * Brazil's payments, the country delegate of the app's DelegatingPaymentsExtension. It answers
 * what the payment screens ask; everything else keeps the no-country answers it extends.
 */
public class BrazilPaymentsExtension extends DelegatingPaymentsExtension {
    public final Context context;

    public BrazilPaymentsExtension(Context context) {
        // No delegates are passed; every answer not overridden here stays the base class's.
        super(null, null);
        this.context = context;
    }

    @Override
    public Class getTransactionDetailsActivity() {
        return PaymentTransactionDetailsActivity.class;
    }

    @Override
    public FormattedPaymentAmount formatPaymentAmount(PaymentAmount amount) {
        // Brazilian separators are used whatever the currency. Currency.getInstance throws
        // IllegalArgumentException for an unknown code.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        format.setCurrency(java.util.Currency.getInstance(amount.currency));
        // The amount is in cents: 12345 becomes 123.45 and shows as 123,45 with the real sign.
        return new FormattedPaymentAmount(format.format(amount.cents / 100.0));
    }

    @Override
    public int getStatusColorResource(PaymentTransactionInfo info) {
        // Only complete and failed have their own colors; every other status is gray.
        switch (info.status) {
            case PaymentTransactionInfo.STATUS_COMPLETE:
                return R.color.payments_status_green;
            case PaymentTransactionInfo.STATUS_FAILED:
                return R.color.payments_status_red;
            default:
                return R.color.payments_status_gray;
        }
    }

    @Override
    public String getStatusLabel(PaymentTransactionInfo info) {
        // Any status other than complete or requested reads as failed. Requested shows gray,
        // though, not red.
        switch (info.status) {
            case PaymentTransactionInfo.STATUS_COMPLETE:
                return context.getString(R.string.payments_status_complete);
            case PaymentTransactionInfo.STATUS_REQUESTED:
                return context.getString(R.string.payments_status_requested);
            default:
                return context.getString(R.string.payments_status_failed);
        }
    }
}
