package app.attachment;

import android.net.Uri;

/** What the save task waits on while its item is transcoded. */
public class TranscodeWaitLock {
    /**
     * The uri also names the job: TranscodeJob uses its string form as jobId.
     */
    public final Uri uri;

    public TranscodeWaitLock(Uri uri) {
        this.uri = uri;
    }
}
