package app.attachment;

/** Tells BlockChangeListeners of changes. */
public class BlockChangeNotifier extends ObserverRegistry {
}
