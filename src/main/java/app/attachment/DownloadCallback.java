package app.attachment;

/** A thumbnail fetch, run on a worker. */
public class DownloadCallback implements Runnable {
    public final DownloadScheduler scheduler;
    public final ThumbnailRequest request;

    public DownloadCallback(DownloadScheduler scheduler, ThumbnailRequest request) {
        this.scheduler = scheduler;
        this.request = request;
    }

    @Override
    public void run() {
        scheduler.fetch(request);
    }
}
