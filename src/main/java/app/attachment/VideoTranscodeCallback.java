package app.attachment;

public class VideoTranscodeCallback extends ImageTranscodeCallback {
    public VideoTranscodeCallback(QuickReplyConfigUpdateTask task, TranscodeWaitLock waitLock) {
        // The same as the image callback; only the type tells them apart.
        super(task, waitLock);
    }
}
