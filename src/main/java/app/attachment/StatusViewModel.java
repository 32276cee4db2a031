package app.attachment;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.jid.UserJid;

/** Holds the latest state of a product whose review status, visibility or images changed on the server. */
public class StatusViewModel extends BaseViewModel {
    public final MutableLiveData<Object> status = new MutableLiveData<>();
    public final ProductObservers productObservers;
    public final CatalogRepository catalogStore;
    public final ObserverCallback observer = new ObserverCallback() {
        @Override
        public void onProductChanged(UserJid businessJid, String productId) {
            Product product = catalogStore.getProduct(businessJid, productId);
            // A product missing from the store leaves the last status in place.
            if (product != null) {
                // setValue must be called on the main thread, as LiveData requires.
                status.setValue(product);
            }
        }
    };

    public StatusViewModel(ProductObservers productObservers, CatalogRepository catalogStore) {
        this.productObservers = productObservers;
        this.catalogStore = catalogStore;
        // Registered for the model's whole life. clear() unregisters it, so the observers stop
        // holding this model.
        productObservers.register(observer);
    }

    @Override
    public void clear() {
        productObservers.unregister(observer);
    }
}
