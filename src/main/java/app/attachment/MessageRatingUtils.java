package app.attachment;

import java.util.HashSet;
import java.util.Set;

public final class MessageRatingUtils {
    /** Messages the user already rated on this device. */
    public static final Set<MessageKey> RATED = new HashSet<>();

    /**
     * The lookup relies on MessageKey's equals and hashCode. RATED is not synchronized.
     */
    public static boolean canRate(ChatMessage message) {
        return !RATED.contains(message.key);
    }
}
