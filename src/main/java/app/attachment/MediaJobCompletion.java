package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaJobCompletion implements Runnable {
    public MediaJobCompletion(MediaComposerFactory factory, MediaUploadJob job) { }
    public void run() { throw new UnsupportedOperationException("skeleton"); }
}
