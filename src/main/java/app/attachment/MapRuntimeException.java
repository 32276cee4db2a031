package app.attachment;

/** A call into the map renderer that failed. */
public class MapRuntimeException extends RuntimeException {
    /**
     * Unchecked, so map calls need not declare RemoteException. The cause is kept.
     */
    public MapRuntimeException(android.os.RemoteException cause) {
        super(cause);
    }
}
