package app.attachment;

import android.view.View;

/** A row of a transaction's details. */
public class PaymentViewHolder extends RecyclerViewHolder {
    /**
     * The common row type, so one adapter can hold every details row.
     */
    public PaymentViewHolder(View itemView) {
        super(itemView);
    }
}
