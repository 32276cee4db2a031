package app.attachment;

import android.content.Context;

import com.lanvedor.jid.UserJid;

import server.BusinessServer;

/** The app's requests about single products to its server: detail, delete, hide, images, appeal, report. */
public class CatalogRepository {
    /**
     * These are the codes passed to ProductActionListener.onActionResponse.
     */
    public static final int RESULT_NO_CONNECTION = 0;
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_DONE = 2;

    public final Context context;
    public final BusinessServer server;
    public final ProductObservers productObservers;

    public CatalogRepository(Context context, BusinessServer server, ProductObservers productObservers) {
        this.context = context;
        this.server = server;
        this.productObservers = productObservers;
    }

    public Product getProduct(UserJid businessJid, String productId) {
        return server.getProduct(businessJid.getRawString(), productId);
    }

    public void deleteProduct(UserJid businessJid, String productId, ProductActionListener listener) {
        // Without a connection the server is never called, because && short-circuits, and the
        // listener gets RESULT_NO_CONNECTION.
        if (answer(listener, isConnected() && server.deleteProduct(businessJid.getRawString(), productId))) {
            productObservers.notifyProductDeleted(businessJid, productId);
        }
    }

    public void setHidden(UserJid businessJid, String productId, boolean hidden, ProductActionListener listener) {
        changed(businessJid, productId, listener, isConnected() && server.setProductHidden(businessJid.getRawString(), productId, hidden));
    }

    public void resubmitImages(UserJid businessJid, String productId, ProductActionListener listener) {
        changed(businessJid, productId, listener, isConnected() && server.resubmitProductImages(businessJid.getRawString(), productId));
    }

    public void appeal(UserJid businessJid, String productId, ProductActionListener listener) {
        changed(businessJid, productId, listener, isConnected() && server.appealProduct(businessJid.getRawString(), productId));
    }

    /**
     * Unlike the other actions, report tells no listener and no observers; the caller only gets
     * the boolean.
     */
    public boolean report(UserJid businessJid, String productId, String reason) {
        return isConnected() && server.reportProduct(businessJid.getRawString(), productId, reason);
    }

    /**
     * Observers hear of a change only when the request was done.
     */
    void changed(UserJid businessJid, String productId, ProductActionListener listener, boolean done) {
        if (answer(listener, done)) {
            productObservers.notifyProductChanged(businessJid, productId);
        }
    }

    /** Tells the listener how the request ended; true when it was done. */
    boolean answer(ProductActionListener listener, boolean done) {
        // Connectivity is checked again here, so a failure counts as no connection if the link
        // dropped after the request.
        listener.onActionResponse(done ? RESULT_DONE : isConnected() ? RESULT_FAILED : RESULT_NO_CONNECTION);
        return done;
    }

    public boolean isConnected() {
        return Connectivity.isConnected(context);
    }
}
