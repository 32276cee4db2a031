package app.attachment;

import java.util.List;

/** Told of product changes on the server; each listener overrides the events it handles. */
public abstract class ObserverCallback {
    public void onEditSuccess(String productId) {
    }

    public void onEditError(int errorCode, List validationErrors) {
    }
}
