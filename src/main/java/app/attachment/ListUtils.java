package app.attachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static <T> List<T> toList(Collection<T> values) {
        // A new list, so changes to it leave the collection untouched.
        return new ArrayList<>(values);
    }
}
