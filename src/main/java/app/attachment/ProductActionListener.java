package app.attachment;

/** Hears how a product action on the server ended: 0 no connection, 1 refused, 2 done. */
public interface ProductActionListener {
    /**
     * Compare result with the three codes in the interface comment. No other value is described.
     */
    void onActionResponse(int result);
}
