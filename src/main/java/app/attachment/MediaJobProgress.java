package app.attachment;

/** How far a media job has got, in percent. */
public class MediaJobProgress {
    /**
     * Volatile because it is written by the job's thread and read from others.
     */
    public volatile int percent;
}
