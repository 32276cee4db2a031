package app.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.payments.ui.PaymentSettingsActivity;

import java.util.ArrayList;
import java.util.List;

/** The rows of the payment settings screen: payment methods, then the payout bank and payouts. */
public class PaymentSettingsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Row types double as view types. onCreateViewHolder gives each listed type its own holder,
     * and any other value, PAYOUTS included, falls to the payout history holder.
     */
    public static final int HEADER = 0;
    public static final int CARD = 1;
    public static final int ADD_METHOD = 2;
    public static final int PAYOUT_BANK = 3;
    public static final int WARNING = 4;
    public static final int PAYOUT_INFO = 5;
    public static final int PAYOUTS = 6;
    public static final String PAYOUT_HELP_URL = "https://www.lanvedor.com/payments/payouts";

    public final PaymentSettingsActivity activity;
    public final String payoutBank;
    public final boolean bankVerified;
    public final List<PaymentTransactionInfo> payouts;
    /** Each row's type and, for headers and cards, its text. */
    public final List<Integer> types = new ArrayList<>();
    /**
     * Runs parallel to types: add() appends to both, so index i of each list describes row i. Only
     * HEADER and CARD rows carry text; all others hold null.
     */
    public final List<String> texts = new ArrayList<>();

    /**
     * The row order is fixed here: methods header, one row per card, add-method, payouts header,
     * bank or warning, schedule, then history. An empty card list still gives six rows.
     */
    public PaymentSettingsAdapter(PaymentSettingsActivity activity, List<String> cards, String payoutBank, boolean bankVerified, List<PaymentTransactionInfo> payouts) {
        this.activity = activity;
        this.payoutBank = payoutBank;
        this.bankVerified = bankVerified;
        this.payouts = payouts;
        add(HEADER, activity.getString(R.string.payments_settings_methods));
        for (String card : cards) {
            add(CARD, card);
        }
        add(ADD_METHOD, null);
        add(HEADER, activity.getString(R.string.payments_settings_payouts));
        // A null payout bank shows the warning row instead, so the bank row never binds a null
        // name.
        add(payoutBank != null ? PAYOUT_BANK : WARNING, null);
        add(PAYOUT_INFO, null);
        add(PAYOUTS, null);
    }

    void add(int type, String text) {
        types.add(type);
        texts.add(text);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.payment_header_row, parent, false));
            case CARD:
                return new CardViewHolder(inflater.inflate(R.layout.payment_card_row, parent, false));
            case ADD_METHOD:
                return new IconTextViewHolder(inflater.inflate(R.layout.payment_icon_text_row, parent, false));
            case PAYOUT_BANK:
                return new PayoutBankViewHolder(inflater.inflate(R.layout.payout_bank_row, parent, false));
            case WARNING:
                return new WarningViewHolder(inflater.inflate(R.layout.payment_warning_row, parent, false));
            case PAYOUT_INFO:
                return new TitleSubtitleViewHolder(inflater.inflate(R.layout.payment_title_subtitle_row, parent, false));
            default:
                return new PayoutHistoryViewHolder(inflater.inflate(R.layout.payout_history_row, parent, false), activity.paymentsExtension);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both the bank row's button and the warning row's button open the payout help page.
        View.OnClickListener help = v -> activity.navigator.openLink(activity, PAYOUT_HELP_URL);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerText.setText(texts.get(position));
        } else if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).cardNumber.setText(activity.getString(R.string.payments_card_number, texts.get(position)));
        } else if (holder instanceof IconTextViewHolder) {
            ((IconTextViewHolder) holder).text.setText(R.string.payments_add_method);
        } else if (holder instanceof PayoutBankViewHolder) {
            PayoutBankViewHolder row = (PayoutBankViewHolder) holder;
            row.bankName.setText(payoutBank);
            row.bankStatus.setText(bankVerified ? R.string.payments_bank_verified : R.string.payments_bank_not_verified);
            // The warning and its button show only while the bank is unverified.
            row.warningContainer.setVisibility(bankVerified ? View.GONE : View.VISIBLE);
            row.ctaButton.setVisibility(bankVerified ? View.GONE : View.VISIBLE);
            row.ctaButton.setOnClickListener(help);
        } else if (holder instanceof WarningViewHolder) {
            WarningViewHolder row = (WarningViewHolder) holder;
            row.warningMessage.setText(R.string.payments_no_payout_bank);
            row.ctaButton.setOnClickListener(help);
        } else if (holder instanceof TitleSubtitleViewHolder) {
            TitleSubtitleViewHolder row = (TitleSubtitleViewHolder) holder;
            row.titleText.setText(R.string.payments_payout_schedule_title);
            row.subtitleText.setText(R.string.payments_payout_schedule_subtitle);
        } else if (holder instanceof PayoutHistoryViewHolder) {
            PayoutHistoryViewHolder row = (PayoutHistoryViewHolder) holder;
            // Holders are recycled, so the list is cleared before refilling. Otherwise payouts
            // would repeat on every rebind.
            row.items.clear();
            row.items.addAll(payouts);
            row.bind();
        }
    }
}
