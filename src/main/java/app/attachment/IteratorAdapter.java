package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class IteratorAdapter implements java.util.Iterator<Object> {
    public boolean hasNext() { throw new UnsupportedOperationException("skeleton"); }
    public Object next() { throw new UnsupportedOperationException("skeleton"); }
}
