/*
 * Finds the support container and icon with the platform's findViewById, so either field is null
 * when the row has no view with that id.
 */
package app.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Business3.R;

public class PaymentSupportViewHolder extends PaymentViewHolder
{

    public LinearLayout supportContainer;
    public ImageView supportIcon;

    public PaymentSupportViewHolder(View view)
    {
        super(view);
        supportContainer = (LinearLayout)view.findViewById(R.id.payment_support_container);
        supportIcon = (ImageView)view.findViewById(R.id.payment_support_icon);
    }
}
