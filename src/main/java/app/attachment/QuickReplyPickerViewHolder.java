/*
 * Looks up the title, content and media views of one quick reply picker row once, when the holder
 * is built, so later binding can fill them without searching the view tree again; both text views
 * are emoji-aware labels.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.quickreply.QuickReplyPickerItemMediaView;

public class QuickReplyPickerViewHolder extends RecyclerViewHolder {
   public final TextEmojiLabel contentView;
   public final QuickReplyPickerItemMediaView mediaView;
   public final TextEmojiLabel titleView;

   public QuickReplyPickerViewHolder(View view) {
      super(view);
      this.titleView = (TextEmojiLabel) view.findViewById(R.id.quick_reply_title);
      this.contentView = (TextEmojiLabel) view.findViewById(R.id.quick_reply_content);
      this.mediaView = (QuickReplyPickerItemMediaView) view.findViewById(R.id.quick_reply_media);
   }
}
