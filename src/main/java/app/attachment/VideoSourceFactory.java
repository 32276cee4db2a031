package app.attachment;

import android.content.Context;

/** Where an Exo player reads a message's video from, with the download it may follow. */
public class VideoSourceFactory {
    public VideoSourceFactory(Context appContext, SendMediaMessageManager sendMediaMessageManager, VideoMessage message) {
        // The same as the full constructor, with no download controller to follow.
        this(appContext, sendMediaMessageManager, message, null);
    }

    public VideoSourceFactory(Context appContext, SendMediaMessageManager sendMediaMessageManager, VideoMessage message, VideoDownloadController downloadController) {
    }
}
