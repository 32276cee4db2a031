package app.attachment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.Business3.R;
import com.lanvedor.mediaview.MediaViewFragment;

/** A long-press on a caption copies it. */
public class CaptionLongClickListener implements View.OnLongClickListener {
    public final MediaViewFragment fragment;
    public final MediaMessage message;

    public CaptionLongClickListener(MediaViewFragment fragment, MediaMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The caption is copied as plain text, without a label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, message.getCaption()));
        fragment.globalUi.showMessage(R.string.media_view_caption_copied, 0);
        // Returning true consumes the long-press, so no click or context menu follows it.
        return true;
    }
}
