package app.attachment;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The media the composer is sending, in order; listeners hear of changes through refresh. */
public class MediaList {
    public final List<Uri> items = new ArrayList<>();
    public final List<Runnable> listeners = new ArrayList<>();
    // whether the picked images go at high quality
    public boolean highQuality;

    /**
     * Listeners run in order on the calling thread. Adding a listener during the loop throws.
     */
    public void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public boolean isHighQuality() {
        return highQuality;
    }

    public List<Uri> getItems() {
        // A read-only view: it follows later changes to items, but callers cannot change it.
        return Collections.unmodifiableList(items);
    }
}
