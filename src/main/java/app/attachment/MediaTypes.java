package app.attachment;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/** The media type of shared content, from its MIME type. */
public class MediaTypes {
    public final Context context;

    public MediaTypes(Context context) {
        this.context = context;
    }

    /**
     * The resolver's MIME type for the uri. A null type, such as for an unknown uri, gives 9, any
     * other file.
     */
    public int getMediaType(Uri uri) {
        return MimeTypeUtils.getMediaType(context.getContentResolver().getType(uri));
    }

    /** The message type of a picked file, from its extension: 1 image, 13 GIF, 3 video, 9 any other. */
    public byte detect(EditableMediaItem item) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeUtils.getExtension(item.uri));
        int kind = MimeTypeUtils.getMediaType(mimeType);
        // GIF is tested first because getMediaType counts it as an image (1). Video kind 2 becomes
        // message type 3, and audio falls to 9.
        return (byte) ("image/gif".equals(mimeType) ? 13 : kind == 1 ? 1 : kind == 2 ? 3 : 9);
    }
}
