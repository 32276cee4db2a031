package app.attachment;

/** The transcoder's output settings. */
public class ImageTranscodeCallbackHolder {
    public static final ImageTranscodeCallbackHolder DEFAULT = new ImageTranscodeCallbackHolder(2000000);

    public final int bitrate;

    public ImageTranscodeCallbackHolder(int bitrate) {
        this.bitrate = bitrate;
    }
}
