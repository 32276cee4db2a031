package app.attachment;

import android.view.View;

/** A row of the quick-reply settings list. */
public class QuickReplySettingsViewHolder extends RecyclerViewHolder {
    public QuickReplySettingsViewHolder(View itemView) {
        // Only passes the view on.
        super(itemView);
    }
}
