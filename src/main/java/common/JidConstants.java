package common;

import com.lanvedor.jid.Jid;

/** Addresses with a fixed meaning. */
public class JidConstants {
    // the user's status, sent to all their contacts
    public static final Jid STATUS_BROADCAST = new Jid("status@broadcast");
}
