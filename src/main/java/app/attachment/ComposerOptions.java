package app.attachment;

/** How a composer job runs: prepared ahead of sending, and at high quality or not. */
public class ComposerOptions {
    /**
     * Both flags are fixed at construction; a job cannot change them later.
     */
    public final boolean prepareAhead;
    public final boolean highQuality;

    public ComposerOptions(boolean prepareAhead, boolean highQuality) {
        this.prepareAhead = prepareAhead;
        this.highQuality = highQuality;
    }
}
