package app.attachment;

/** Names derived from message keys. */
public final class JidFormat {
    /** The shared-element transition name of a message's picture. */
    public static String format(String key) {
        // For key "abc" gives "thumb-transition-abc"; both screens of a transition must use the
        // same name.
        return "thumb-transition-" + key;
    }
}
