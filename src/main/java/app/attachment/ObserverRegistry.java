package app.attachment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Callbacks to tell of a change. */
public class ObserverRegistry {
    /**
     * The set keeps insertion order, and registering the same callback twice keeps one entry.
     */
    public final Set<Callback> observers = new LinkedHashSet<>();

    public void register(Callback callback) {
        observers.add(callback);
    }

    public void unregister(Callback callback) {
        observers.remove(callback);
    }

    public void notifyObservers(Object value) {
        // Copying first lets a callback register or unregister during notification without
        // ConcurrentModificationException.
        for (Callback callback : new ArrayList<>(observers)) {
            callback.onValueChanged(value);
        }
    }
}
