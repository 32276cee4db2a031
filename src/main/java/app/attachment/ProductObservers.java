package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** The screens listening for product changes. */
public class ProductObservers {
    public final List<ObserverCallback> callbacks = new ArrayList<>();

    public void register(ObserverCallback callback) {
        callbacks.add(callback);
    }

    public void unregister(ObserverCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyEditSuccess(String productId) {
        for (ObserverCallback callback : new ArrayList<>(callbacks)) {
            callback.onEditSuccess(productId);
        }
    }

    public void notifyEditError(int errorCode, List<ValidationError> errors) {
        for (ObserverCallback callback : new ArrayList<>(callbacks)) {
            callback.onEditError(errorCode, errors);
        }
    }
}
