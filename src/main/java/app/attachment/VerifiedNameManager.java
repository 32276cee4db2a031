package app.attachment;

import com.lanvedor.jid.UserJid;
import java.util.HashMap;
import java.util.Map;

/** Knows businesses' verified names. */
public class VerifiedNameManager {

    /** The verification level of the business's name, by jid, as the server told it. */
    public final Map<String, Integer> levels = new HashMap<>();

    public Integer getVerifiedName(UserJid jid) {
        // A null jid gives null, the same as a jid with no known level; levels are keyed by raw
        // jid string.
        return jid == null ? null : levels.get(jid.getRawString());
    }
}
