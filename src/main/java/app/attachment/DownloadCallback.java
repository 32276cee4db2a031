package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DownloadCallback implements Runnable {
    public DownloadCallback(DownloadScheduler scheduler, ThumbnailRequest request) { }
    public void run() { throw new UnsupportedOperationException("skeleton"); }
}
