package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class WorkRequestBuilderBase {
    public WorkRequest spec;
    public WorkRequestBuilderBase setInitialDelay(long delay, java.util.concurrent.TimeUnit unit) { throw new UnsupportedOperationException("skeleton"); }
    public WorkRequestBuilderBase setBackoffCriteria(BackoffPolicy policy, long delay, java.util.concurrent.TimeUnit unit) { throw new UnsupportedOperationException("skeleton"); }
    public Object build() { throw new UnsupportedOperationException("skeleton"); }
}
