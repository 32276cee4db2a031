package com.lanvedor.payments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.payments.ui.PaymentSettingsActivity;
import com.lanvedor.payments.ui.PaymentTransactionDetailsActivity;
import com.lanvedor.payments.ui.PaymentTransactionHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.attachment.BusinessApplication;
import app.attachment.DelegatingPaymentsExtension;
import app.attachment.LinkSpan;
import app.attachment.PaymentAmount;
import app.attachment.PaymentTransactionInfo;
import app.attachment.PayoutHistoryViewHolder;
import server.BusinessServer;
import server.PaymentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the payment history, details and settings screens, fed from the fake
 * payment server's maps.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    static final String CUSTOMER = "15550111@s.business";
    Context context;
    PaymentServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = ((BusinessApplication) context).get(BusinessServer.class).payments;
    }

    PaymentTransactionInfo put(String id, String sender, String receiver, long cents, String note, int status) {
        // All amounts are in BRL cents with one fixed timestamp. For example, 990 cents shows as
        // "R$ 9,90".
        PaymentTransactionInfo info = new PaymentTransactionInfo(id, sender, receiver, new PaymentAmount(cents, "BRL"), note, status, 1700000000000L);
        server.transactions.put(id, info);
        return info;
    }

    RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Zero measure specs are unspecified. Laying out at 320×2000 lets every row be created and
        // bound.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    @Test
    public void transactionListLoading() {
        put("t1", ME, CUSTOMER, 2500, null, PaymentTransactionInfo.STATUS_COMPLETE);
        put("t2", CUSTOMER, ME, 990, null, PaymentTransactionInfo.STATUS_COMPLETE);
        PaymentTransactionHistoryActivity activity = Robolectric.buildActivity(PaymentTransactionHistoryActivity.class).setup().get();

        assertEquals(2, activity.list.getChildCount());
        // Currency formatting may put a no-break space after "R$", so it is turned into a plain
        // space before comparing.
        assertEquals("R$ 9,90 from " + CUSTOMER, ((TextView) activity.list.getChildAt(0)).getText().toString().replace('\u00a0', ' '));

        // With no active network, reloading empties the list and shows the no-internet message.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.viewModel.loadTransactions(new app.attachment.PaymentTransactionRequest(ME));
        assertEquals(0, activity.list.getChildCount());
        assertEquals(context.getString(R.string.no_internet_message), activity.message.getText().toString());
    }

    @Test
    public void paymentsFacadeOpensTheCountrysDetailsScreen() {
        put("t1", ME, CUSTOMER, 2500, null, PaymentTransactionInfo.STATUS_COMPLETE);
        PaymentTransactionHistoryActivity activity = Robolectric.buildActivity(PaymentTransactionHistoryActivity.class).setup().get();

        activity.list.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentTransactionDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra("transaction_id"));
        // with no country's delegate the facade has no registry
        assertNull(new DelegatingPaymentsExtension(null, null).getPaymentsRegistry());
    }

    @Test
    public void transactionDetailRows() {
        // The URL inside the note must become exactly one clickable LinkSpan, and clicking it
        // opens that URL.
        put("t3", ME, CUSTOMER, 4000, "Invoice at https://shop.example/i/3", PaymentTransactionInfo.STATUS_REQUESTED);
        Intent intent = new Intent(context, PaymentTransactionDetailsActivity.class).putExtra("transaction_id", "t3");
        PaymentTransactionDetailsActivity activity = Robolectric.buildActivity(PaymentTransactionDetailsActivity.class, intent).setup().get();
        RecyclerView list = list(activity, R.id.transaction_details_list);

        TextView status = list.findViewById(R.id.transaction_status);
        assertEquals("Requested", status.getText().toString());
        TextView note = list.findViewById(R.id.payment_note_text);
        LinkSpan[] links = ((Spanned) note.getText()).getSpans(0, note.length(), LinkSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(note);
        assertEquals("https://shop.example/i/3", shadowOf(activity).getNextStartedActivity().getDataString());

        list.findViewById(R.id.accept_payment_button).performClick();
        // Laying the list out again rebinds its rows to the new status.
        list(activity, R.id.transaction_details_list);

        assertEquals(PaymentTransactionInfo.STATUS_COMPLETE, server.transactions.get("t3").status);
        assertEquals("Complete", ((TextView) list.findViewById(R.id.transaction_status)).getText().toString());
        // Once complete, the accept button is gone and "send again" is shown.
        assertNull(list.findViewById(R.id.accept_payment_button));
        assertTrue(list.findViewById(R.id.send_again_btn).isShown());
    }

    @Test
    public void paymentSettingsRows() {
        // Cards are stored as their last four digits. The first card is bound at adapter position
        // 1.
        server.cards.put(ME, Arrays.asList("4242", "1881"));
        server.payoutBanks.put(ME, "Banco Azul");
        for (int i = 0; i < 3; i++) {
            // Three payouts of 1000, 2000 and 3000 cents; the third shows as "R$ 30,00".
            server.payouts.computeIfAbsent(ME, k -> new java.util.ArrayList<>()).add(new PaymentTransactionInfo("p" + i, ME, ME, new PaymentAmount(1000 * (i + 1), "BRL"), null, PaymentTransactionInfo.STATUS_COMPLETE, 1700000000000L));
        }
        PaymentSettingsActivity activity = Robolectric.buildActivity(PaymentSettingsActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.payment_settings_list);

        assertEquals("Card •••• 4242", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_number)).getText().toString());
        assertEquals("Not verified", ((TextView) list.findViewById(R.id.payout_bank_status)).getText().toString());
        assertTrue(list.findViewById(R.id.warning_container).isShown());
        // The payout history is the last adapter item. It lists two payouts until "see more" adds
        // the third.
        PayoutHistoryViewHolder payouts = (PayoutHistoryViewHolder) list.findViewHolderForAdapterPosition(activity.adapter.getItemCount() - 1);
        assertEquals(2, payouts.listItemContainer.getChildCount());

        payouts.seeMoreContainer.performClick();

        assertEquals(3, payouts.listItemContainer.getChildCount());
        assertEquals("R$ 30,00", ((TextView) payouts.listItemContainer.getChildAt(2).findViewById(R.id.amount)).getText().toString().replace('\u00a0', ' '));
    }
}
