package app.attachment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's file-write listeners; a file copy tells them on the main thread. */
public class FileChangeListeners {
    /**
     * The list is copy-on-write, so listeners can be added or removed while a notice iterates over
     * it.
     */
    public final List<FileChangeListener> listeners = new CopyOnWriteArrayList<>();
}
