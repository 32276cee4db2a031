package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ToggleGuard {
    public boolean isActive() { throw new UnsupportedOperationException("skeleton"); }
    public void deactivate(boolean animate) { throw new UnsupportedOperationException("skeleton"); }
}
