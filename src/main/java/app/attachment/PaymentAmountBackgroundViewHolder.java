/*
 * Finds the payment amount text and an expressive background container and image in a row view,
 * and keeps the AB props and background repository it is given; all fields are final.
 */
package app.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

public class PaymentAmountBackgroundViewHolder extends PaymentViewHolder
{

    /**
     * Neither dependency is used by the constructor; both are only stored.
     */
    public final AbProps abProps;
    public final PaymentBackgroundRepository backgroundRepository;
    public final View backgroundContainer;
    public final ImageView backgroundImage;
    public final TextView amountText;

    public PaymentAmountBackgroundViewHolder(AbProps abprops, PaymentBackgroundRepository paymentbackgroundrepository, View view)
    {
        super(view);
        abProps = abprops;
        backgroundRepository = paymentbackgroundrepository;
        amountText = (TextView)ViewUtils.findView(view, R.id.display_payment_amount);
        backgroundContainer = ViewUtils.findView(view, R.id.payment_expressive_background_container);
        backgroundImage = (ImageView)ViewUtils.findView(view, R.id.payment_expressive_background);
    }
}
