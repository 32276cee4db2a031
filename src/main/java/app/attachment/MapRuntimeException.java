package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MapRuntimeException extends RuntimeException {
    public MapRuntimeException(android.os.RemoteException cause) { super(cause); }
}
