/*
 * Adds a transaction's status views to the payment holder: a status icon held as a text view,
 * status and time texts, and an emoji label for error text. The device services and the row's
 * context are kept as final fields.
 */
package app.attachment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.WaTextView;

public class TransactionStatusViewHolder extends PaymentViewHolder
{

    public final Context context;
    public final WaTextView statusIcon;
    public final TextEmojiLabel statusErrorText;
    public final TextView statusText;
    public final DeviceServices systemServices;
    public final TextView transactionTimeText;

    public TransactionStatusViewHolder(DeviceServices deviceservices, View view)
    {
        super(view);
        systemServices = deviceservices;
        context = view.getContext();
        statusIcon = (WaTextView)ViewUtils.findView(view, R.id.status_icon);
        statusText = (TextView)ViewUtils.findView(view, R.id.transaction_status);
        transactionTimeText = (TextView)ViewUtils.findView(view, R.id.transaction_time);
        statusErrorText = (TextEmojiLabel)ViewUtils.findView(view, R.id.status_error_text);
    }
}
