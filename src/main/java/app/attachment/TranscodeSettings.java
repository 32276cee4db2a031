package app.attachment;

/** The transcoder's output settings. */
public class TranscodeSettings {
    /**
     * DEFAULT's bitrate is 2000000, passed straight to the transcoder.
     */
    public static final TranscodeSettings DEFAULT = new TranscodeSettings(2000000);

    public final int bitrate;

    public TranscodeSettings(int bitrate) {
        this.bitrate = bitrate;
    }
}
