package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaUploadJob {
    public Request request;
    public Logger logger;
    public UploadProgress progress;
    public com.google.common.util.concurrent.ListenableFuture<Object> future;
    public MediaUploadJob(MessageReference reference, MediaJob job, UploadProgress progress) { }
    public static class Request { public String id; }
    public static class Logger {
        public void setTag(String tag) { throw new UnsupportedOperationException("skeleton"); }
    }
    public MediaJobResult getResult() { throw new UnsupportedOperationException("skeleton"); }
}
