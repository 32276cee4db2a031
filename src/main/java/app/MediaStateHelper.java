package app;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import app.attachment.ChatJid;
import app.attachment.MessageKey;

/** Saves message keys in a screen's state. */
public final class MediaStateHelper {
    public static void writeMessageKeys(Bundle state, ArrayList<MessageKey> keys) {
        ArrayList<String> jids = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        // Three parallel lists indexed alike; reading pairs jids, ids and from-me flags by
        // position.
        boolean[] fromMe = new boolean[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            jids.add(keys.get(i).remoteJid.getRawString());
            ids.add(keys.get(i).id);
            fromMe[i] = keys.get(i).fromMe;
        }
        state.putStringArrayList("selected_jids", jids);
        state.putStringArrayList("selected_ids", ids);
        state.putBooleanArray("selected_from_me", fromMe);
    }

    /** The saved keys, or null when none were saved. */
    public static List<MessageKey> readMessageKeys(Bundle state) {
        ArrayList<String> jids = state.getStringArrayList("selected_jids");
        // Without saved jids nothing was written, and the other two entries are not read.
        if (jids == null) {
            return null;
        }
        ArrayList<String> ids = state.getStringArrayList("selected_ids");
        boolean[] fromMe = state.getBooleanArray("selected_from_me");
        List<MessageKey> keys = new ArrayList<>();
        // Relies on writeMessageKeys having written all three together, so their sizes match.
        for (int i = 0; i < jids.size(); i++) {
            keys.add(new MessageKey(new ChatJid(jids.get(i)), fromMe[i], ids.get(i)));
        }
        return keys;
    }
}
