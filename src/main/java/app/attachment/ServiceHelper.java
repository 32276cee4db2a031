package app.attachment;

/** Work a service left for later, run in order once it runs its pending work. */
public class ServiceHelper extends TaskScheduler {
    public void runPending() {
        // Only names schedule for services; it adds no behaviour of its own.
        schedule();
    }
}
