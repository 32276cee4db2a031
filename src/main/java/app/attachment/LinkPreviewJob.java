package app.attachment;

/** Loads one link preview in the background and hands it to its callback, unless cancelled. */
public class LinkPreviewJob implements Runnable {
    public final AsyncExecutor executor;
    public final LinkPreviewLoader loader;
    public final Callback callback;
    public volatile boolean cancelled;

    public LinkPreviewJob(AsyncExecutor executor, LinkPreviewLoader loader, Callback callback) {
        this.executor = executor;
        this.loader = loader;
        this.callback = callback;
        // The loader keeps its job, so whoever holds the loader can cancel it.
        loader.job = this;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Cancelled before starting: nothing is loaded.
        if (cancelled) {
            return;
        }
        LinkPreviewMessage preview = loader.load();
        executor.main.post(() -> {
            // Checked again on the main thread, so a cancel during loading drops the result;
            // volatile makes it visible across threads.
            if (!cancelled) {
                callback.onResult(preview);
            }
        });
    }
}
