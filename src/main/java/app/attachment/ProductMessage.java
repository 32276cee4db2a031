package app.attachment;

import java.math.BigDecimal;

/** A message that shows a business's product in a chat. */
public class ProductMessage extends MediaMessage {
    public final String toJid;
    public final String fromJid;
    public final String businessJid;
    public final String productId;
    public String title;
    /**
     * BigDecimal keeps the exact amount. Compare with compareTo, because equals also weighs scale:
     * 1.0 is not equal to 1.00.
     */
    public BigDecimal price;
    public String priceText;
    public String currencyCode;
    public byte[] thumbnail;
    public String thumbnailId;

    public ProductMessage(String toJid, String fromJid, String businessJid, String productId) {
        this.toJid = toJid;
        this.fromJid = fromJid;
        this.businessJid = businessJid;
        this.productId = productId;
    }

    public boolean hasPrice() {
        // Either the parsed amount or the price text counts. currencyCode is not required.
        return price != null || priceText != null;
    }
}
