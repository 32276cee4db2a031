package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class UploadTask {
    public FileCache logStore;
    public FeatureGate uploadGate;
    public State uploadState;
    public static class State { public PrefsStore store; }
    public java.util.function.Supplier<WorkScheduler> workSchedulerProvider;
}
