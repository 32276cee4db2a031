package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class JidConstants {
    public static final com.lanvedor.jid.Jid STATUS_BROADCAST = null;
}
