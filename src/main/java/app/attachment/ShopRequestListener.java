package app.attachment;

/** The answer to a ShopRequest: a page, or an error code (-1 no connection, 404 no catalog). */
public interface ShopRequestListener {
    /**
     * Called on the main thread, because the queue posts every answer to the main looper.
     */
    void onSuccess(ShopRequest shopRequest, ShopPage shopPage);

    void onError(ShopRequest shopRequest, int code);
}
