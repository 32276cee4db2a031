package app.attachment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list row holder. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds nothing to RecyclerView.ViewHolder; subclasses find their own views.
     */
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
