package app.attachment;

import android.app.Activity;
import android.content.Intent;

/** Makes quick replies from chat messages. */
public class SmbQuickReplyUtils {
    /** Opens the quick-reply editor with the text; the origin says where it was started (analytics). */
    public void sendQuickReply(Activity activity, int origin, String text) {
        // The editor is named by a string, so renaming that class breaks this only when it runs.
        activity.startActivity(new Intent().setClassName(activity, "com.lanvedor.quickreply.QuickReplySettingsEditActivity").putExtra("text", text).putExtra("origin", origin));
    }
}
