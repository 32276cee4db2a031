package com.lanvedor.jid;

/** A user's or business's address. */
public class UserJid extends Jid {
    public UserJid(String rawString) {
        // Holds the raw string unchanged, like any Jid.
        super(rawString);
    }
}
