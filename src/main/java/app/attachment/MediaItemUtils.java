package app.attachment;

import android.text.TextUtils;

public final class MediaItemUtils {
    /** Whether the item carries edits, so that its file is made again from the original. */
    public static boolean isReusable(EditableMediaItem item) {
        // A null item counts as unedited. An item whose params is null throws.
        return item != null && (item.rotation != 0 || !TextUtils.isEmpty(item.filterName) || !item.params.isEmpty());
    }

    /** The message's text as its span info gives it. */
    public static String applySpans(String text, String spanText) {
        return spanText;
    }
}
