package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LocationRegistry {
    public final Object lock = new Object();
    public final java.util.Set<ConnectionToken> chats = new java.util.HashSet<>();
    public void register(LocationListenerImpl listener) { throw new UnsupportedOperationException("skeleton"); }
}
