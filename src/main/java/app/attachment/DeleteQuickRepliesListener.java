package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.quickreply.QuickReplySettingsActivity;
import com.lanvedor.util.Log;

import java.util.List;

/** Deletes the selected quick replies (and their media files) and tells the server. */
public class DeleteQuickRepliesListener implements DialogInterface.OnClickListener {
    public final QuickReplySettingsActivity activity;
    public final List<QuickReplyDraft> replies;
    public final int mediaCount;

    public DeleteQuickRepliesListener(QuickReplySettingsActivity activity, List replies, int mediaCount) {
        this.activity = activity;
        this.replies = replies;
        this.mediaCount = mediaCount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.quickReplies.delete(replies);
        activity.quickReplySync.sendDeletes(activity.quickReplies.getJid(), replies);
        Log.i("quick-reply-settings/deleted " + replies.size() + " with " + mediaCount + " media");
        activity.actionBarController.clear();
        activity.load();
    }
}
