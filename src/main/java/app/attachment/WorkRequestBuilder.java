package app.attachment;

/** Builds a one-time request for the given job service. */
public class WorkRequestBuilder extends WorkRequestBuilderBase {
    public WorkRequestBuilder(Class<?> worker) {
        // Each builder wraps a fresh request, so separate builders share nothing.
        super(new WorkRequest(worker));
    }
}
