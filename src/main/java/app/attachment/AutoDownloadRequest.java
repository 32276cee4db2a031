package app.attachment;

/** A received message's media waiting to download: types 1 and 3 go by the policy, 2 by the policy for the network. */
public class AutoDownloadRequest {
    /**
     * Decides how the request is judged: 1 and 3 by isAllowed, 2 by isAllowedOnNetwork.
     */
    public final int type;
    public final MediaMessage message;
    public final int source;
    public final int mode;
    /** Runs once the media is on the device. */
    public final Runnable callback;

    public AutoDownloadRequest(int type, MediaMessage message, int source, int mode, Runnable callback) {
        this.type = type;
        this.message = message;
        this.source = source;
        this.mode = mode;
        this.callback = callback;
    }
}
