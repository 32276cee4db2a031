package app.attachment;

public class TranscodeJobResult {
    /**
     * True only when there was a source and the transcoder reported success.
     */
    public final boolean success;

    public TranscodeJobResult(boolean success) {
        this.success = success;
    }
}
