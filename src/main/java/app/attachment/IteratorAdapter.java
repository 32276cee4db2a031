package app.attachment;

import java.util.List;

/** The registry's iterator, over its copy of the listeners. */
public class IteratorAdapter extends ListenerIterator {
    /**
     * Walks the given list as it is; the registry hands in a copy.
     */
    public IteratorAdapter(List<Object> listeners) {
        super(listeners);
    }
}
