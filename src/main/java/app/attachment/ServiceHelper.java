package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ServiceHelper {
    public void runPending() { throw new UnsupportedOperationException("skeleton"); }
}
