package app.attachment;

public final class PreferenceFiles {
    /**
     * The file name of a preferences file. Changing it leaves values already stored under the old
     * name unread.
     */
    public static final String MESSAGE_PREFS = "message_prefs";
}
