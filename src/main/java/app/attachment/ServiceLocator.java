package app.attachment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Objects the app's parts hand on to each other, by key (ProbeConstants). */
public final class ServiceLocator {
    /**
     * Concurrent map, so threads may put and get at once; null keys and values are rejected.
     */
    public static final Map<Integer, Object> objects = new ConcurrentHashMap<>();

    public static Object get(int key) {
        return objects.get(key);
    }
}
