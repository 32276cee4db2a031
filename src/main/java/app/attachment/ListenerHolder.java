package app.attachment;

/** The app's file-write listeners; file copies take it, none listens yet. */
public class ListenerHolder {
    public java.util.List<ViewLifecycleListener> listeners; // SKELETON
}
