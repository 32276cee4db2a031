package app.attachment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

import server.BusinessServer;
import server.Catalog;

/** A customer's requests to the app's server for a shop: its products and the customer's cart. */
public class ShopClient {
    // Load states, as ProductListStateListener reads them.
    public static final int STATE_LOADED = 0;
    public static final int STATE_ERROR = 3;
    public static final int STATE_LOADING = 4;
    public static final int STATE_NO_CONNECTION = 5;

    public final Context context;
    public final BusinessServer server;

    public ShopClient(Context context, BusinessServer server) {
        this.context = context;
        this.server = server;
    }

    /** The business's products that customers may see; a business without a catalog is an error. */
    public void loadProducts(UserJid businessJid, ProductListAdapter adapter, MutableLiveData<Object> state) {
        state.setValue(STATE_LOADING);
        if (!Connectivity.isConnected(context)) {
            state.setValue(STATE_NO_CONNECTION);
            return;
        }
        Catalog catalog = server.catalogs.get(businessJid.getRawString());
        if (catalog == null) {
            state.setValue(STATE_ERROR);
            return;
        }
        List<Product> available = new ArrayList<>();
        for (Product product : catalog.products) {
            if (product.isAvailable()) {
                available.add(product);
            }
        }
        adapter.setProducts(available);
        state.setValue(STATE_LOADED);
    }

    public void loadCart(UserJid businessJid, MutableLiveData<Object> cart) {
        cart.setValue(server.getCart(businessJid.getRawString()));
    }
}
