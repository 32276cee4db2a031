package app.attachment;

/** The business's linked accounts, as the server holds them. */
public class LinkedAccounts {
    /**
     * The has-flags and the account objects are set separately; nothing here ties them together.
     */
    public boolean hasFacebook;
    public FacebookAccount facebook;
    public boolean hasInstagram;
    public InstagramAccount instagram;
}
