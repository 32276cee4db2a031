package app.attachment;

import com.lanvedor.jid.UserJid;

/** The account the LWI (advertising) module runs for. */
public class LwiState {
    /**
     * Set once at construction. isEligible reads its raw string.
     */
    public final UserJid jid;

    public LwiState(UserJid jid) {
        this.jid = jid;
    }
}
