package app.attachment;

import android.content.Context;

/** Where an Exo player reads a message's video from, with the download it may follow. */
public class VideoSourceFactory {
    public final VideoMessage message;
    public final VideoDownloadController downloadController;

    public VideoSourceFactory(Context appContext, MediaEvents mediaEvents, VideoMessage message) {
        this(appContext, mediaEvents, message, null);
    }

    public VideoSourceFactory(Context appContext, MediaEvents mediaEvents, VideoMessage message, VideoDownloadController downloadController) {
        this.message = message;
        this.downloadController = downloadController;
    }
}
