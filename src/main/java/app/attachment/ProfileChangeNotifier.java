package app.attachment;

/** Tells ProfileChangeListeners of changes. */
public class ProfileChangeNotifier extends ObserverRegistry {
}
