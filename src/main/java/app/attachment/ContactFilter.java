package app.attachment;

import java.util.List;
import java.util.Locale;

/** Whether a contact's name matches a search: every term starts one of the name's words. */
public class ContactFilter {
    public boolean matches(String name, List<String> terms) {
        if (terms == null) {
            return true;
        }
        String lower = " " + (name == null ? "" : name.toLowerCase(Locale.ROOT));
        for (String term : terms) {
            if (!lower.contains(" " + term)) {
                return false;
            }
        }
        return true;
    }
}
