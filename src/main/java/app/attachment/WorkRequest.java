package app.attachment;

/** A piece of work for the scheduler: the job service that runs it, and when. */
public class WorkRequest {
    public final Class<?> worker;
    public WorkConstraints constraints;
    /**
     * Delays are in milliseconds. constraints and backoffPolicy stay null until set.
     */
    public long initialDelayMillis;
    public BackoffPolicy backoffPolicy;
    public long backoffDelayMillis;

    public WorkRequest(Class<?> worker) {
        this.worker = worker;
    }
}
