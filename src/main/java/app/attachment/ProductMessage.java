package app.attachment;

/** A message that shows a business's product in a chat. */
public class ProductMessage {
    public final String toJid;
    public final String fromJid;
    public final String businessJid;
    public final String productId;

    public ProductMessage(String toJid, String fromJid, String businessJid, String productId) {
        this.toJid = toJid;
        this.fromJid = fromJid;
        this.businessJid = businessJid;
        this.productId = productId;
    }
}
