package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.quickreply.QuickReplySettingsMediaListView;

public class QuickReplySettingsItemViewHolder extends QuickReplySettingsViewHolder {
    public final TextEmojiLabel titleView;
    public final TextEmojiLabel contentView;
    public final QuickReplySettingsMediaListView mediaView;
    public final TextEmojiLabel keywordsView;

    /**
     * The view must have all four ids, or the matching fields are null.
     */
    public QuickReplySettingsItemViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.quick_reply_title);
        contentView = view.findViewById(R.id.quick_reply_content);
        mediaView = view.findViewById(R.id.quick_reply_media);
        keywordsView = view.findViewById(R.id.quick_reply_keywords);
    }
}
