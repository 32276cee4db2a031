package app.attachment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's file-write listeners; a file copy tells them on the main thread. */
public class ListenerHolder {
    public final List<ViewLifecycleListener> listeners = new CopyOnWriteArrayList<>();
}
