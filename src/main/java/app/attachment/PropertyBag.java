package app.attachment;

import java.util.HashMap;
import java.util.Map;

/** Analytics properties by number, for each of the three event streams (slots 0 to 2). */
public class PropertyBag {
    /**
     * Java cannot create generic arrays, so a raw array is made and the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public final Map<Integer, Object>[] slots = new Map[]{new HashMap<>(), new HashMap<>(), new HashMap<>()};

    public void set(int key, Object value, int slot) {
        // slot must be 0, 1 or 2, or ArrayIndexOutOfBoundsException is thrown. A repeated key
        // replaces the old value.
        slots[slot].put(key, value);
    }
}
