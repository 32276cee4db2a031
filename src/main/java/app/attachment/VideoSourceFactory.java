package app.attachment;

import android.content.Context;

/** Where an Exo player reads a message's video from, with the download it may follow. */
public class VideoSourceFactory {
    public VideoSourceFactory(Context appContext, MediaEvents mediaEvents, VideoMessage message) {
        this(appContext, mediaEvents, message, null);
    }

    public VideoSourceFactory(Context appContext, MediaEvents mediaEvents, VideoMessage message, VideoDownloadController downloadController) {
    }
}
