package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class WorkScheduler {
    public void enqueueUniqueWork(String name, ExistingWorkPolicy policy, WorkRequest request) { throw new UnsupportedOperationException("skeleton"); }
}
