package app.attachment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.jid.UserJid;

import java.util.List;

import server.BusinessServer;

/** The app's client for catalogs on its server; answers arrive on the main thread, as from the network. */
public class ShopRequestQueue {
    /**
     * These LOAD_ codes are the values loadCatalog sets on its result.
     */
    public static final int LOAD_NO_CONNECTION = 0;
    public static final int LOAD_SERVER_ERROR = 1;
    public static final int LOAD_DONE = 2;
    public static final int LOAD_NO_CATALOG = 3;
    public static final int PAGE_SIZE = 20;

    public final Context context;
    public final BusinessServer server;
    public final CatalogCacheManager collectionCache;
    /**
     * Every answer goes through this main-looper handler, so listeners run on the main thread and
     * never inside send itself.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ShopRequestQueue(Context context, BusinessServer server, CatalogCacheManager collectionCache) {
        this.context = context;
        this.server = server;
        this.collectionCache = collectionCache;
    }

    public boolean hasCatalog(UserJid jid) {
        return collectionCache.hasCatalog(jid);
    }

    public boolean isConnected() {
        return Connectivity.isConnected(context);
    }

    public void send(ShopRequest request, ShopRequestListener listener) {
        handler.post(() -> {
            if (!isConnected()) {
                listener.onError(request, -1);
                return;
            }
            String jid = request.jid.getRawString();
            // The page token is the index of the first product. A token that isn't a number makes
            // parseInt throw on the main thread.
            int start = request.pageToken == null ? 0 : Integer.parseInt(request.pageToken);
            // Asks for one extra product, which only shows that more follow. For example, limit 20
            // and 21 returned gives a page of 20 and the next token "20".
            List<Product> products = server.getProducts(jid, start, request.limit + 1);
            // A null list means the business has no catalog, reported as 404.
            if (products == null) {
                listener.onError(request, 404);
                return;
            }
            ShopPage page = new ShopPage();
            boolean more = products.size() > request.limit;
            page.products = more ? products.subList(0, request.limit) : products;
            page.nextPageToken = more ? String.valueOf(start + request.limit) : null;
            page.collections = Boolean.TRUE.equals(request.withCollections) ? server.getCollections(jid) : null;
            listener.onSuccess(request, page);
        });
    }

    /** Loads all of a business's catalog into the cache; result gets a LOAD_ code. */
    public void loadCatalog(UserJid jid, MutableLiveData<Object> result) {
        send(new ShopRequest(jid, null, PAGE_SIZE, 0, 0, null, Boolean.TRUE), new ShopRequestListener() {
            @Override
            public void onSuccess(ShopRequest request, ShopPage page) {
                // The flag is true for every page but the first.
                collectionCache.storePage(jid, page, request.pageToken != null);
                if (page.nextPageToken != null) {
                    // Later pages skip collections, since the first page brought them. Reusing
                    // this listener chains the pages until one has no token.
                    send(new ShopRequest(jid, page.nextPageToken, PAGE_SIZE, 0, 0, null, Boolean.FALSE), this);
                } else {
                    // Set only after the last page is stored.
                    result.setValue(LOAD_DONE);
                }
            }

            @Override
            public void onError(ShopRequest request, int code) {
                // The catalog is gone on the server, so the cached copy is dropped too.
                if (code == 404) {
                    collectionCache.clearCatalog(jid);
                }
                // For example, 404 gives LOAD_NO_CATALOG and -1 gives LOAD_NO_CONNECTION. Any
                // other code gives LOAD_SERVER_ERROR.
                result.setValue(code == 404 ? LOAD_NO_CATALOG : code == -1 ? LOAD_NO_CONNECTION : LOAD_SERVER_ERROR);
            }
        });
    }

    /** Asks the server to create the business's catalog; the callback gets 0 when it was created. */
    public void createCatalog(UserJid jid, CatalogCreateCallback callback) {
        // -1 without a connection; otherwise the server's own code, answered on the main thread.
        handler.post(() -> callback.onCreateResult(isConnected() ? server.createCatalog(jid.getRawString()) : -1));
    }
}
