package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class TrimLimitHandler {
    public void onLimitExceeded() { throw new UnsupportedOperationException("skeleton"); }
}
