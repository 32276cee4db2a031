package app.attachment;

import android.content.Intent;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.payments.ui.BrazilPaymentActivity;
import com.lanvedor.payments.ui.PaymentSettingsActivity;
import com.lanvedor.payments.ui.PaymentTransactionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/** The rows of a transaction's details screen. */
public class PaymentTransactionDetailsAdapter extends RecyclerView.Adapter<PaymentViewHolder> {
    /**
     * Row types double as view types. Any value not listed, SUPPORT included, falls to the support
     * holder in onCreateViewHolder.
     */
    public static final int AMOUNT = 0;
    public static final int PEOPLE = 1;
    public static final int STATUS = 2;
    public static final int NOTE = 3;
    public static final int REQUEST = 4;
    public static final int SEND_AGAIN = 5;
    public static final int MERCHANT_NUDGE = 6;
    public static final int TRANSACTION_ID = 7;
    public static final int SUPPORT = 8;
    public static final String SUPPORT_URL = "https://www.lanvedor.com/payments/help";

    public final PaymentTransactionDetailsActivity activity;
    public final PaymentRequestActionHelper requestActionHelper;
    /**
     * The caller sets rows, info and sentByMe before binding. Every bind reads info, whatever the
     * row type, so info must be set whenever rows is not empty.
     */
    public List<Integer> rows = new ArrayList<>();
    public PaymentTransactionInfo info;
    public boolean sentByMe;

    public PaymentTransactionDetailsAdapter(PaymentTransactionDetailsActivity activity, PaymentRequestActionHelper requestActionHelper) {
        this.activity = activity;
        this.requestActionHelper = requestActionHelper;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position);
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PaymentTransactionDetailsActivity a = activity;
        switch (viewType) {
            case AMOUNT:
                return new PaymentAmountBackgroundViewHolder(a.abProps, a.backgroundRepository, inflater.inflate(R.layout.payment_amount_row, parent, false));
            case PEOPLE:
                return new PaymentPeopleViewHolder(inflater.inflate(R.layout.payment_people_row, parent, false), a.avatarLoaderFactory, a.avatarLoader);
            case STATUS:
                return new TransactionStatusViewHolder(a.systemServices, inflater.inflate(R.layout.payment_status_row, parent, false));
            case NOTE:
                return new PaymentNoteViewHolder(a.messageHelper, a.linkifier, a.navigator, a.systemServices, a.prefs, a.analytics, a.upload, inflater.inflate(R.layout.payment_note_row, parent, false));
            case REQUEST:
                return new PaymentRequestViewHolder(requestActionHelper, inflater.inflate(R.layout.payment_request_row, parent, false));
            case SEND_AGAIN:
                return new SendAgainViewHolder(inflater.inflate(R.layout.payment_send_again_row, parent, false));
            case MERCHANT_NUDGE:
                return new MerchantUpgradeNudgeViewHolder(inflater.inflate(R.layout.payment_merchant_nudge_row, parent, false));
            case TRANSACTION_ID:
                return new TitleDescriptionViewHolder(inflater.inflate(R.layout.payment_title_description_row, parent, false));
            default:
                return new PaymentSupportViewHolder(inflater.inflate(R.layout.payment_support_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        PaymentsExtension extension = activity.paymentsExtension;
        String amount = extension.formatPaymentAmount(info.amount).text;
        String other = sentByMe ? info.receiverJid : info.senderJid;
        if (holder instanceof PaymentAmountBackgroundViewHolder) {
            PaymentAmountBackgroundViewHolder row = (PaymentAmountBackgroundViewHolder) holder;
            row.amountText.setText(amount);
            // DefaultPaymentsBackground: no expressive background
            row.backgroundContainer.setVisibility(View.GONE);
        } else if (holder instanceof PaymentPeopleViewHolder) {
            PaymentPeopleViewHolder row = (PaymentPeopleViewHolder) holder;
            // A requested payment reads "requested" whichever side sent it. Direction only decides
            // the label for other statuses.
            row.sendActionText.setText(info.status == PaymentTransactionInfo.STATUS_REQUESTED ? R.string.payments_requested : sentByMe ? R.string.payments_you_paid : R.string.payments_paid_you);
            row.peopleInfoText.setText(other);
            // Only the date appears here, in the device's date format; the status row shows only
            // the time.
            row.sendActionTimeText.setText(DateFormat.getDateFormat(row.context).format(info.timeMillis));
            row.peopleProgressBar.setVisibility(View.GONE);
        } else if (holder instanceof TransactionStatusViewHolder) {
            TransactionStatusViewHolder row = (TransactionStatusViewHolder) holder;
            row.statusText.setText(extension.getStatusLabel(info));
            row.statusText.setTextColor(row.context.getColor(extension.getStatusColorResource(info)));
            row.statusIcon.setTextColor(row.context.getColor(extension.getStatusColorResource(info)));
            row.transactionTimeText.setText(DateFormat.getTimeFormat(row.context).format(info.timeMillis));
            // The error text appears only for STATUS_FAILED.
            row.statusErrorText.setVisibility(info.status == PaymentTransactionInfo.STATUS_FAILED ? View.VISIBLE : View.GONE);
        } else if (holder instanceof PaymentNoteViewHolder) {
            PaymentNoteViewHolder row = (PaymentNoteViewHolder) holder;
            SpannableString note = new SpannableString(info.note);
            // Only web addresses in the note become links.
            Linkify.addLinks(note, Linkify.WEB_URLS);
            row.bindText(note, row.paymentNoteText, true);
        } else if (holder instanceof PaymentRequestViewHolder) {
            PaymentRequestViewHolder row = (PaymentRequestViewHolder) holder;
            row.shortDescriptionText.setText(activity.getString(R.string.payments_request_description, other, amount));
            row.retryWithdrawalButton.setVisibility(View.GONE);
            row.acceptPaymentButton.setOnClickListener(v -> {
                // A null result means nothing was paid. The screen moves to the paid transaction
                // only when one comes back.
                PaymentTransactionInfo paid = row.requestActionHelper.accept(info);
                if (paid != null) {
                    activity.show(paid);
                }
            });
        } else if (holder instanceof SendAgainViewHolder) {
            SendAgainViewHolder row = (SendAgainViewHolder) holder;
            row.descriptionsText.setText(activity.getString(R.string.payments_send_again_description, other));
            // The payment screen opens prefilled with the other party and the amount in whole
            // cents as text, for example 1250 for 12.50.
            row.sendAgainButton.setOnClickListener(v -> activity.startActivity(new Intent(activity, BrazilPaymentActivity.class)
                    .putExtra("receiver_jid", other).putExtra("amount", String.valueOf(info.amount.cents))));
        } else if (holder instanceof MerchantUpgradeNudgeViewHolder) {
            ((MerchantUpgradeNudgeViewHolder) holder).upgradeNudgeButton.setOnClickListener(v -> activity.startActivity(new Intent(activity, PaymentSettingsActivity.class)));
        } else if (holder instanceof TitleDescriptionViewHolder) {
            TitleDescriptionViewHolder row = (TitleDescriptionViewHolder) holder;
            row.titleText.setText(R.string.payments_transaction_id);
            row.descriptionText.setText(info.id);
        } else if (holder instanceof PaymentSupportViewHolder) {
            ((PaymentSupportViewHolder) holder).supportContainer.setOnClickListener(v -> activity.navigator.openLink(activity, SUPPORT_URL));
        }
    }
}
