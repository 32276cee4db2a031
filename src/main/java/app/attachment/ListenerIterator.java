package app.attachment;

import java.util.Iterator;
import java.util.List;

/** Walks a copy of a listener list. */
public class ListenerIterator implements Iterator<Object> {
    public final List<Object> listeners;
    public int next;

    public ListenerIterator(List<Object> listeners) {
        this.listeners = listeners;
    }

    @Override
    public boolean hasNext() {
        // The list is read live; the caller must pass a copy to keep iteration stable.
        return next < listeners.size();
    }

    @Override
    public Object next() {
        // Past the end get throws IndexOutOfBoundsException; remove is not supported.
        return listeners.get(next++);
    }
}
