package app.attachment;

import android.content.Context;
import android.net.Uri;

/** The media type of shared content, from its MIME type. */
public class MediaTypes {
    public final Context context;

    public MediaTypes(Context context) {
        this.context = context;
    }

    public int getMediaType(Uri uri) {
        return MimeTypeUtils.getMediaType(context.getContentResolver().getType(uri));
    }
}
