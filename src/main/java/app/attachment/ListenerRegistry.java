package app.attachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Listeners to tell of an event; iterated over a copy, so a listener may unregister while told. */
public class ListenerRegistry {
    public final List<Object> listeners = new ArrayList<Object>() {
        @Override
        public Iterator<Object> iterator() {
            // Only for-each and iterator() see a snapshot; other list methods act on the live
            // list.
            return new IteratorAdapter(new ArrayList<>(this));
        }
    };

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void unregister(Object listener) {
        // Removes the first equal entry, so a listener registered twice stays once.
        listeners.remove(listener);
    }
}
