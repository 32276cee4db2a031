package app.attachment;

import android.view.View;

/** A row of the payment settings list. */
public class BaseViewHolder extends RecyclerViewHolder {
    /**
     * Adds nothing to RecyclerViewHolder; it gives the settings rows their own type.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
