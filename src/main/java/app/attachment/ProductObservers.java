package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/** The listeners to product changes the app made on the server. */
public class ProductObservers {
    /**
     * Duplicates are allowed. An observer registered twice gets two calls per event.
     */
    public final List<ObserverCallback> observers = new ArrayList<>();

    public void register(ObserverCallback observer) {
        observers.add(observer);
    }

    public void unregister(ObserverCallback observer) {
        // Removes only the first matching entry. An observer that is not registered is ignored.
        observers.remove(observer);
    }

    public void notifyEditSuccess(String productId) {
        // Iterates over a copy, so an observer may unregister itself or others during the call. An
        // observer added during the call first hears the next event.
        for (ObserverCallback observer : new ArrayList<>(observers)) {
            observer.onEditSuccess(productId);
        }
    }

    public void notifyEditError(int errorCode, List<ValidationError> errors) {
        for (ObserverCallback observer : new ArrayList<>(observers)) {
            observer.onEditError(errorCode, errors);
        }
    }

    public void notifyProductChanged(UserJid businessJid, String productId) {
        for (ObserverCallback observer : new ArrayList<>(observers)) {
            observer.onProductChanged(businessJid, productId);
        }
    }

    public void notifyProductDeleted(UserJid businessJid, String productId) {
        for (ObserverCallback observer : new ArrayList<>(observers)) {
            observer.onProductDeleted(businessJid, productId);
        }
    }
}
