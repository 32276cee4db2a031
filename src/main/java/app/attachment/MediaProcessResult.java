package app.attachment;

import android.net.Uri;

/** One media item's processing: its type, the stored file's uri, a status (0 is done) and error message. */
public class MediaProcessResult {
    public final byte type;
    public final Uri uri;
    public final int status;
    /**
     * A string resource id for the error.
     */
    public final int errorMessageRes;

    public MediaProcessResult(byte type, Uri uri, int status, int errorMessageRes) {
        this.type = type;
        this.uri = uri;
        this.status = status;
        this.errorMessageRes = errorMessageRes;
    }
}
