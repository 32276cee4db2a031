package app.attachment;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Business3.R;

/** The recent payouts: the first few, all of them after "see more", or a note when there are none. */
public class PayoutHistoryViewHolder extends ExpandableHeaderViewHolder {
    /**
     * Collapsed shows at most this many payouts. For example, 5 payouts give 2 rows plus "see
     * more"; 1 payout gives 1 row and no "see more".
     */
    public static final int COLLAPSED_COUNT = 2;

    public final PaymentsExtension extension;
    public final TextView headerTitle;
    public boolean expanded;

    public PayoutHistoryViewHolder(View view, PaymentsExtension extension) {
        super(view);
        this.extension = extension;
        headerTitle = (TextView) ViewUtils.findView(view, R.id.header);
        // Nothing here sets expanded back to false, so a recycled holder stays expanded.
        seeMoreClickListener = v -> {
            expanded = true;
            bind();
        };
        // The click goes through the field, so a later replacement of seeMoreClickListener takes
        // effect without registering again.
        seeMoreContainer.setOnClickListener(v -> seeMoreClickListener.onClick(v));
    }

    public void bind() {
        title = itemView.getContext().getString(R.string.payments_recent_payouts);
        headerTitle.setText(title);
        customEmptyViewContainer.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        int shown = expanded ? items.size() : Math.min(COLLAPSED_COUNT, items.size());
        seeMoreContainer.setVisibility(shown < items.size() ? View.VISIBLE : View.GONE);
        seeMoreText.setText(R.string.payments_see_more);
        // The rows are rebuilt on each bind so old rows don't pile up.
        listItemContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (int i = 0; i < shown; i++) {
            // The items list comes from the base class and must hold only PaymentTransactionInfo.
            PaymentTransactionInfo payout = (PaymentTransactionInfo) items.get(i);
            PaymentDateAmountViewHolder row = new PaymentDateAmountViewHolder(inflater.inflate(R.layout.payment_date_amount_row, listItemContainer, false));
            row.date.setText(DateFormat.getDateFormat(itemView.getContext()).format(payout.timeMillis));
            row.amount.setText(extension.formatPaymentAmount(payout.amount).text);
            // No divider after the last shown row.
            row.divider.setVisibility(i < shown - 1 ? View.VISIBLE : View.GONE);
            listItemContainer.addView(row.itemView);
        }
    }
}
