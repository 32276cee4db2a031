package app.attachment;

import android.database.Cursor;

import java.util.ArrayList;

import app.MessageStore;

/** A chat's photos, videos and GIFs from the message store, as the gallery's media tab lists them. */
public class MediaMessageList {
    public final ArrayList<MediaMessage> items = new ArrayList<>();

    public MediaMessageList(MessageStore store, ChatJid chat) {
        // The cursor closes when loading ends, even if loading throws.
        try (Cursor cursor = store.query(chat, "media", null)) {
            while (cursor.moveToNext()) {
                items.add(store.loadMessage(cursor, chat, false, true));
            }
        }
    }

    public MediaMessage getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getCount() {
        return items.size();
    }

    /** The message's position, or -2 (the pager's POSITION_NONE) when the list lacks it. */
    public int getPositionOf(MessageKey key) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key.equals(key)) {
                return i;
            }
        }
        return -2;
    }
}
