package app.attachment;

/** The transcoder's output settings for GIFs. */
public class VideoTranscodeCallbackHolder extends ImageTranscodeCallbackHolder {
    public static final VideoTranscodeCallbackHolder DEFAULT = new VideoTranscodeCallbackHolder(1000000);

    public VideoTranscodeCallbackHolder(int bitrate) {
        super(bitrate);
    }
}
