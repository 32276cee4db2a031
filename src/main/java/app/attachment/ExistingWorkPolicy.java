package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public enum ExistingWorkPolicy {
    KEEP
}
