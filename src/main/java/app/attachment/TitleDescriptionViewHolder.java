/*
 * Adds title and description texts, found by the generic title and description ids, to the views
 * PaymentViewHolder finds in the row.
 */
package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;

public class TitleDescriptionViewHolder extends PaymentViewHolder
{

    public TextView descriptionText;
    public TextView titleText;

    public TitleDescriptionViewHolder(View view)
    {
        super(view);
        titleText = (TextView)ViewUtils.findView(view, R.id.title);
        descriptionText = (TextView)ViewUtils.findView(view, R.id.description);
    }
}
