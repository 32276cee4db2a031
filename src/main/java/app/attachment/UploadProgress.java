package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class UploadProgress {
    public boolean started;
    public TranscodeProgressReporter reporter;
    public java.util.Set<Object> tracker;
    public Object key;
    public UploadProgress(ExecutorProvider executor, MessageFactory factory, MessageReference reference, boolean a) { }
}
