package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaTask {
    public DownloadScheduler scheduler;
    public ThumbnailRequest request;
    public java.util.concurrent.ExecutorService runner;
}
