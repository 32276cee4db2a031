package app.attachment;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

import server.BusinessServer;

/** A customer's requests to the app's server for a shop: its products and the customer's cart. */
public class ShopClient {
    // Load states, as ProductListStateListener reads them.
    public static final int STATE_LOADED = 0;
    public static final int STATE_ERROR = 3;
    public static final int STATE_LOADING = 4;
    public static final int STATE_NO_CONNECTION = 5;

    public final BusinessServer server;
    public final ShopRequestQueue requestQueue;

    public ShopClient(BusinessServer server, ShopRequestQueue requestQueue) {
        this.server = server;
        this.requestQueue = requestQueue;
    }

    /** The business's first page of products that customers may see. */
    public void loadProducts(UserJid businessJid, ProductListAdapter adapter, MutableLiveData<Object> state) {
        // Offline the answer is no connection at once: no loading for it to leave behind.
        if (requestQueue.isConnected()) {
            state.setValue(STATE_LOADING);
        }
        // Asks for the first page of PAGE_SIZE products.
        requestQueue.send(new ShopRequest(businessJid, null, ShopRequestQueue.PAGE_SIZE, 0, 0, null, Boolean.FALSE), new ShopRequestListener() {
            @Override
            public void onSuccess(ShopRequest request, ShopPage page) {
                List<Product> available = new ArrayList<>();
                // Unavailable products are dropped after the page arrives, so fewer than PAGE_SIZE
                // may show even when more exist.
                for (Product product : page.products) {
                    if (product.isAvailable()) {
                        available.add(product);
                    }
                }
                adapter.setProducts(available);
                // Loaded is set only after the adapter has the rows, so observers see the list
                // filled.
                state.setValue(STATE_LOADED);
            }

            @Override
            public void onError(ShopRequest request, int code) {
                // Only code -1 counts as no connection; every other code is a plain error.
                state.setValue(code == -1 ? STATE_NO_CONNECTION : STATE_ERROR);
            }
        });
    }

    public void loadCart(UserJid businessJid, MutableLiveData<Object> cart) {
        // Runs on the caller's thread, and LiveData.setValue must be called on the main thread.
        cart.setValue(server.getCart(businessJid.getRawString()));
    }
}
