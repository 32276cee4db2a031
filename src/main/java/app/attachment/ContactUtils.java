package app.attachment;

import com.lanvedor.jid.Jid;

import java.util.ArrayList;
import java.util.Collection;

public final class ContactUtils {
    public static ArrayList<String> toStringList(Collection<? extends Jid> jids) {
        return JidUtils.toRawStringList(new ArrayList<>(jids));
    }

    public static boolean isSameContact(Jid first, Jid second) {
        return first != null && second != null && first.getRawString().equals(second.getRawString());
    }
}
