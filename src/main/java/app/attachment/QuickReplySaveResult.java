package app.attachment;

public class QuickReplySaveResult {
    public final boolean success;
    public final int errorRes;
    public final String id;
    public final String jid;
    public final Long mediaId;

    /**
     * mediaId is boxed, so it may be null.
     */
    public QuickReplySaveResult(boolean success, int errorRes, String id, String jid, Long mediaId) {
        this.success = success;
        this.errorRes = errorRes;
        this.id = id;
        this.jid = jid;
        this.mediaId = mediaId;
    }
}
