package app.attachment;

/** The transcoder's output settings for GIFs. */
public class GifTranscodeSettings extends TranscodeSettings {
    /**
     * A shared instance; code that needs another bitrate builds its own.
     */
    public static final GifTranscodeSettings DEFAULT = new GifTranscodeSettings(1000000);

    public GifTranscodeSettings(int bitrate) {
        super(bitrate);
    }
}
