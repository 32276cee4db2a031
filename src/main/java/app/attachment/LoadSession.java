package app.attachment;

/** One list screen's loading of a catalog: its product rows rebind when a load finishes. */
public class LoadSession {
    /**
     * A session has one registry, which holds the rows that rebind when a load finishes.
     */
    public final ObserverRegistry observerRegistry = new ObserverRegistry();

    public ObserverRegistry getObserverRegistry() {
        return observerRegistry;
    }
}
