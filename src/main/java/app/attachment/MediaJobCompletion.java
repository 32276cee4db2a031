package app.attachment;

/** A finished media job leaves the composer factory's running jobs. */
public class MediaJobCompletion implements Runnable {
    public final MediaComposerFactory factory;
    public final MediaUploadJob job;

    public MediaJobCompletion(MediaComposerFactory factory, MediaUploadJob job) {
        this.factory = factory;
        this.job = job;
    }

    @Override
    public void run() {
        // This only removes the job from running; the job's result is left alone.
        factory.running.remove(job);
    }
}
