package server;

import app.attachment.FacebookAccount;
import app.attachment.InstagramAccount;

/** What the server stand-in holds for one business's profile. */
public final class BusinessProfile {
    public String name;
    public String address;
    public int addressChanges;
    /** The linked accounts; null when not linked. */
    public FacebookAccount facebook;
    public InstagramAccount instagram;
    /** Whether the business's connection is in passive mode (name changes). */
    public boolean passive;
    public int prekeys;
}
