/*
 * Looks up a card icon image and a card number text view from a row view once, at construction,
 * and exposes them for binding.
 */
package app.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

public class CardViewHolder extends BaseViewHolder
{

    public ImageView cardIcon;
    public TextView cardNumber;

    public CardViewHolder(View view)
    {
        super(view);
        cardIcon = (ImageView)ViewUtils.findView(view, R.id.card_icon);
        cardNumber = (TextView)ViewUtils.findView(view, R.id.card_number);
    }
}
