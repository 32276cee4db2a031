package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.attachment.Product;
import app.attachment.ProductCollection;
import app.attachment.ProductMessage;
import app.attachment.ProductReview;

/**
 * Stand-in for the app's own server, which is outside this code: an in-memory store that answers
 * each request from what earlier requests, the start command or a test put there.
 */
public final class BusinessServer {
    /** Each business's catalog, by business jid; a business without one has no catalog. */
    public final Map<String, Catalog> catalogs = new HashMap<>();
    /** The feature flags turned on for the app. */
    public final Set<Integer> enabledFlags = new HashSet<>();
    /** The usage events the app reported. */
    public final List<String> analyticsEvents = new ArrayList<>();
    /** Each business's chats, by business jid: the jids of the other sides. */
    public final Map<String, List<String>> chats = new HashMap<>();
    /** The messages the app sent, in order. */
    public final List<Object> messages = new ArrayList<>();
    /** The products customers reported: "business jid, product id, reason". */
    public final List<String> productReports = new ArrayList<>();

    public boolean getCatalogVisible(String businessJid) {
        Catalog catalog = catalogs.get(businessJid);
        return catalog != null && catalog.visible;
    }

    /** False when the server can't apply the change: the business has no catalog. */
    public boolean setCatalogVisible(String businessJid, boolean visible) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return false;
        }
        catalog.visible = visible;
        return true;
    }

    /** The product by its id or, as catalog lists send it, its retailer id; null when not there. */
    public Product getProduct(String businessJid, String productId) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog != null && productId != null) {
            for (Product product : catalog.products) {
                if (productId.equals(product.id) || productId.equals(product.retailerId)) {
                    return product;
                }
            }
        }
        return null;
    }

    public boolean deleteProduct(String businessJid, String productId) {
        Product product = getProduct(businessJid, productId);
        if (product == null) {
            return false;
        }
        Catalog catalog = catalogs.get(businessJid);
        catalog.products.remove(product);
        for (ProductCollection collection : catalog.collections) {
            collection.products.remove(product);
        }
        return true;
    }

    public boolean setProductHidden(String businessJid, String productId, boolean hidden) {
        Product product = getProduct(businessJid, productId);
        if (product == null) {
            return false;
        }
        product.hidden = hidden;
        return true;
    }

    /** Processes the images again: the product goes back under review. */
    public boolean resubmitProductImages(String businessJid, String productId) {
        Product product = getProduct(businessJid, productId);
        if (product == null || !product.imageFailure) {
            return false;
        }
        product.imageFailure = false;
        product.review = new ProductReview(ProductReview.REVIEWING, true);
        return true;
    }

    /** Only an appealable rejection can be appealed; the appeal is then under review. */
    public boolean appealProduct(String businessJid, String productId) {
        Product product = getProduct(businessJid, productId);
        if (product == null || product.review == null || product.review.status != ProductReview.REJECTED || !product.review.canAppeal) {
            return false;
        }
        product.review = new ProductReview(ProductReview.REVIEWING, false);
        return true;
    }

    public boolean reportProduct(String businessJid, String productId, String reason) {
        if (getProduct(businessJid, productId) == null) {
            return false;
        }
        productReports.add(businessJid + ", " + productId + ", " + reason);
        return true;
    }

    public List<String> getChats(String businessJid) {
        List<String> list = chats.get(businessJid);
        return list != null ? list : new ArrayList<>();
    }

    /** Takes a message the app sent; a product message must name a product the server holds. */
    public boolean receiveMessage(Object message) {
        if (message instanceof ProductMessage && getProduct(((ProductMessage) message).businessJid, ((ProductMessage) message).productId) == null) {
            return false;
        }
        messages.add(message);
        return true;
    }
}
