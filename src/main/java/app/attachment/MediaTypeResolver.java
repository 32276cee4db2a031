package app.attachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class MediaTypeResolver {
    /** The messages in the order they were stored. */
    public static ArrayList<ChatMessage> sortMessages(Collection<ChatMessage> messages) {
        ArrayList<ChatMessage> sorted = new ArrayList<>(messages);
        // Sorted by ascending row id on a copy, so the input is left unchanged. The sort is stable
        // for equal ids.
        Collections.sort(sorted, (a, b) -> Long.compare(a.rowId, b.rowId));
        return sorted;
    }
}
