package app.attachment;

/** Tells ContactChangeListeners of changes. */
public class ContactChangeNotifier extends ObserverRegistry {
}
