package app.attachment;

import com.lanvedor.jid.Jid;

public final class ContactUtils {
    public static boolean isSameContact(Jid first, Jid second) {
        return first != null && second != null && first.getRawString().equals(second.getRawString());
    }
}
