package app.attachment;

import android.app.Activity;
import android.content.Intent;

import com.lanvedor.quickreply.QuickReplySettingsEditActivity;

/** Opens the business tools' screens. */
public class SmbActivities {
    /** The quick-reply editor for a new reply; its text prefilled when not null. */
    public void openQuickReplyEditor(Activity activity, String text) {
        // A null text still puts the "text" extra, with a null value.
        activity.startActivity(new Intent(activity, QuickReplySettingsEditActivity.class).putExtra("text", text));
    }
}
