package app.attachment;

import java.util.concurrent.TimeUnit;

public class WorkRequestBuilderBase {
    public final WorkRequest spec;

    public WorkRequestBuilderBase(WorkRequest spec) {
        this.spec = spec;
    }

    /**
     * Stored in milliseconds: setInitialDelay(2, MINUTES) keeps 120000.
     */
    public WorkRequestBuilderBase setInitialDelay(long delay, TimeUnit unit) {
        spec.initialDelayMillis = unit.toMillis(delay);
        return this;
    }

    public WorkRequestBuilderBase setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
        spec.backoffPolicy = policy;
        spec.backoffDelayMillis = unit.toMillis(delay);
        return this;
    }

    /**
     * Returns the builder's own request, not a copy, so setters called later still change it.
     */
    public WorkRequest build() {
        return spec;
    }
}
