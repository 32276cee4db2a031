package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AutoDownloadCallback implements Runnable {
    public AutoDownloadCallback(AutoDownloadController controller, int networkType) { }
    public void run() { throw new UnsupportedOperationException("skeleton"); }
}
