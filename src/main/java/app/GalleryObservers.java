package app;

import app.attachment.ObserverRegistry;

/** Who is told of the gallery's screen changes. */
public class GalleryObservers {
    /**
     * These are two separate registries: an observer added to one is not told through the other.
     */
    public final ObserverRegistry observers = new ObserverRegistry();
    public final ObserverRegistry registry = new ObserverRegistry();
}
