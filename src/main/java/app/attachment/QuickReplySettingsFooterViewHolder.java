package app.attachment;

import android.view.View;

public class QuickReplySettingsFooterViewHolder extends QuickReplySettingsViewHolder {
    /**
     * Adds nothing but its type, which marks the footer row.
     */
    public QuickReplySettingsFooterViewHolder(View itemView) {
        super(itemView);
    }
}
