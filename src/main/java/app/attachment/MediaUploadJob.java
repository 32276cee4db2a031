package app.attachment;

import com.google.common.util.concurrent.SettableFuture;
import com.lanvedor.util.Log;

import java.io.File;

/** A message's media job: its key, the job, its upload, and the future of the prepared file. */
public class MediaUploadJob {
    public final MessageReference request;
    public final MediaJob mediaJob;
    public final UploadProgress progress;
    public final Logger logger = new Logger();
    /**
     * Starts unset. Listeners attached before it is set run once the prepared file is set on it.
     */
    public final SettableFuture<File> future = SettableFuture.create();

    public MediaUploadJob(MessageReference request, MediaJob mediaJob, UploadProgress progress) {
        this.request = request;
        this.mediaJob = mediaJob;
        this.progress = progress;
    }

    public MediaJobResult getResult() {
        return mediaJob.result;
    }

    /** The job's log lines, under its request id. */
    public static class Logger {
        public String tag;

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void log(String event) {
            // The tag is null until setTag runs, so early lines read "media-job/null event".
            Log.i("media-job/" + tag + " " + event);
        }
    }
}
