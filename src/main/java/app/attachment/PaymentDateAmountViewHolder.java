/*
 * Looks up a date text, an amount text and a divider from a row view; the divider is kept as a
 * plain View, with no cast.
 */
package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;

public class PaymentDateAmountViewHolder extends BaseViewHolder
{

    public TextView amount;
    public TextView date;
    public View divider;

    public PaymentDateAmountViewHolder(View view)
    {
        super(view);
        date = (TextView)ViewUtils.findView(view, R.id.date);
        amount = (TextView)ViewUtils.findView(view, R.id.amount);
        divider = ViewUtils.findView(view, R.id.divider);
    }
}
