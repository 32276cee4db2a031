package app.attachment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Media files prepared for sending, by quick reply; a saved reply's entry is dropped. */
public class PreparedMediaFiles {
    public final Map<Long, List<File>> prepared = new HashMap<>();

    public void remove(long id) {
        // Removing an id that has no entry does nothing.
        prepared.remove(id);
    }
}
