package app.attachment;

/** The analytics event of a quick-reply save. */
public class QuickReplyMetrics {
    public String quickReplyId;
    public long quickReplyCount;
    public long itemCount;
    public int actionType;
    public long imageCount;
    public long videoCount;
    public long gifCount;
    /**
     * Boxed, so it can be null.
     */
    public Integer result;
}
