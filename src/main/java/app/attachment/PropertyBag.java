package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class PropertyBag {
    public void set(int key, Object value, int slot) { throw new UnsupportedOperationException("skeleton"); }
}
