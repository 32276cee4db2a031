package com.lanvedor.jid;

/** An address on the app's network, e.g. "15550100@s.business". */
public class Jid {
    /**
     * Equality and hashing are the default identity, so two Jids with the same string are not
     * equal.
     */
    public final String rawString;

    public Jid(String rawString) {
        this.rawString = rawString;
    }

    public String getRawString() {
        return rawString;
    }

    /** A jid reads as its address where it is appended or logged. */
    @Override
    public String toString() {
        // Lets a Jid be concatenated or logged as its raw address.
        return rawString;
    }
}
