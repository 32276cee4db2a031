package app.attachment;

/** A user's address on the app's network, e.g. "15550100@s.business". */
public class UserJid {
    public final String rawString;

    public UserJid(String rawString) {
        this.rawString = rawString;
    }

    public String getRawString() {
        return rawString;
    }
}
