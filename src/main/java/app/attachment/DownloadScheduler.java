package app.attachment;

import server.BusinessServer;

/** Fetches requested thumbnails from the server. */
public class DownloadScheduler {
    public final BusinessServer server;

    public DownloadScheduler(BusinessServer server) {
        this.server = server;
    }

    public void fetch(ThumbnailRequest request) {
        request.thumbnail = server.getMedia(request.url);
    }
}
