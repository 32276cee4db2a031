package app.attachment;

import java.util.concurrent.ExecutorService;

/** A thumbnail fetch to hand to the runner's workers. */
public class MediaTask {
    /**
     * Only holds the three values; it runs nothing itself.
     */
    public final DownloadScheduler scheduler;
    public final ThumbnailRequest request;
    public final ExecutorService runner;

    public MediaTask(DownloadScheduler scheduler, ThumbnailRequest request, ExecutorService runner) {
        this.scheduler = scheduler;
        this.request = request;
        this.runner = runner;
    }
}
