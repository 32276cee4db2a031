package app.attachment;

import android.content.Context;

import com.lanvedor.jid.UserJid;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BusinessServer;

/**
 * The app's client for a catalog's products on the server: loads and saves them, keeps the ones it
 * got, and tells ProductObservers how a save went.
 */
public class CatalogManager {
    public final Context context;
    public final BusinessServer server;
    public final ProductObservers observers;
    /**
     * Keyed by product id. Only loadProduct fills it, and only with non-null answers.
     */
    public final Map<String, Product> products = new HashMap<>();

    public CatalogManager(Context context, BusinessServer server, ProductObservers observers) {
        this.context = context;
        this.server = server;
        this.observers = observers;
    }

    public boolean hasCatalog(UserJid owner) {
        return server.hasCatalog(owner.getRawString());
    }

    /** The product as last received from the server, or null. */
    public Product getProduct(String productId) {
        return products.get(productId);
    }

    /**
     * A null answer leaves any earlier cached copy in place and is still returned.
     */
    public Product loadProduct(UserJid owner, String productId) {
        Product product = server.getProduct(owner.getRawString(), productId);
        if (product != null) {
            products.put(productId, product);
        }
        return product;
    }

    /**
     * When the server has no info, the callback is never called, so callers must not wait on it.
     */
    public void fetchMoreInfo(UserJid owner, String productId, Callback callback) {
        ProductMoreInfo info = server.getProductMoreInfo(owner.getRawString(), productId);
        if (info != null) {
            callback.onResult(info);
        }
    }

    /** Uploads the images not yet on the server, then sends the product with its image urls. */
    public void saveProduct(UserJid owner, Product edit, List<Object> images) {
        // Images are handled in list order, so their urls are appended to edit.images in that same
        // order.
        try {
            for (Object item : images) {
                // Every element must be a ProductImage, or the cast throws ClassCastException.
                ProductImage image = (ProductImage) item;
                // An image that already has a uri is kept as is. Any other image is read and
                // uploaded, one request each.
                edit.images.add(image.uri != null ? image.uri.toString() : server.uploadMedia(read(image)));
            }
        } catch (IOException e) {
            // Code 0 with no errors marks a local read or upload failure. Urls added before the
            // failure stay on edit.
            observers.notifyEditError(0, null);
            return;
        }
        BusinessServer.SaveAnswer answer = server.saveProduct(owner.getRawString(), edit);
        if (answer.code == 200) {
            // The product is reloaded first, so getProduct returns the saved version by the time
            // observers hear of success.
            loadProduct(owner, answer.productId);
            observers.notifyEditSuccess(answer.productId);
        } else {
            observers.notifyEditError(answer.code, answer.errors);
        }
    }

    /**
     * A localUri wins over the media file. The whole image is held in memory.
     */
    byte[] read(ProductImage image) throws IOException {
        try (InputStream in = image.localUri != null ? context.getContentResolver().openInputStream(image.localUri)
                : new FileInputStream(image.mediaObject.file)) {
            // openInputStream can return null; this turns that into an IOException so the save
            // reports an error.
            if (in == null) {
                throw new IOException("no image at " + image.localUri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
