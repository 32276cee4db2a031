package app.attachment;

/** Settings the server hands the app; image rotation takes them. */
public class ServerProps {
    /**
     * Keys absent from the set read as off.
     */
    public final java.util.Set<Integer> enabled = new java.util.HashSet<>();

    public boolean isEnabled(int key) {
        return enabled.contains(key);
    }
}
