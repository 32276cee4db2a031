package app.attachment;

import com.lanvedor.jid.Jid;

import java.util.ArrayList;
import java.util.List;

public final class JidUtils {
    public static boolean areEqual(Jid first, Jid second) {
        // Two nulls are equal and one null is not; otherwise distinct objects with the same raw
        // string match.
        return first == null ? second == null : second != null && first.getRawString().equals(second.getRawString());
    }

    /** The addresses as jids of the type; none for a null list. */
    public static <T extends Jid> List<T> toJidList(Class<T> type, List<String> rawStrings) {
        List<T> jids = new ArrayList<>();
        if (rawStrings != null) {
            for (String raw : rawStrings) {
                try {
                    // The type needs a public String constructor; a missing or throwing one
                    // becomes IllegalArgumentException.
                    jids.add(type.getConstructor(String.class).newInstance(raw));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return jids;
    }

    public static ArrayList<String> toRawStringList(List<? extends Jid> jids) {
        ArrayList<String> raw = new ArrayList<>();
        for (Jid jid : jids) {
            raw.add(jid.getRawString());
        }
        return raw;
    }
}
