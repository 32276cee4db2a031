package app.attachment;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

/** One media item in the quick-reply editor's preview. */
public class QuickReplyPreviewItem extends ImageView {
    public final Uri uri;

    public QuickReplyPreviewItem(Context context, Uri uri) {
        super(context);
        this.uri = uri;
    }

    public List<Uri> getMediaUris() {
        // Always one element, and the returned list cannot be changed.
        return Collections.singletonList(uri);
    }
}
