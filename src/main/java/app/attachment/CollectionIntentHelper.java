package app.attachment;

import android.content.Context;
import android.content.Intent;

import com.lanvedor.jid.UserJid;

public final class CollectionIntentHelper {
    /** The collection screen's extras on the intent, which is returned. */
    public static Intent putExtras(Intent intent, Context context, UserJid jid, String collectionId, String title, Integer itemCount,
                                   String cover, int source) {
        // These keys must match what the collection screen reads. itemCount goes in as a
        // Serializable Integer, so a null count stays null. jid must not be null.
        return intent.putExtra("jid", jid.getRawString())
                .putExtra("collection_id", collectionId)
                .putExtra("collection_name", title)
                .putExtra("collection_item_count", itemCount)
                .putExtra("collection_cover", cover)
                .putExtra("source", source);
    }
}
