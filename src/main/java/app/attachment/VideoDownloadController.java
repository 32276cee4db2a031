package app.attachment;

/** Follows a video's download while its player plays what has arrived. */
public class VideoDownloadController {
    /**
     * Set from outside after construction; the constructor stores nothing.
     */
    public VideoPlayerHolder playerHolder;

    public VideoDownloadController(GlobalUi globalUi, SendMediaMessageManager sendMediaMessageManager, VideoMessage message) {
    }
}
