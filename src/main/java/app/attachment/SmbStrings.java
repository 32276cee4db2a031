package app.attachment;

import com.Business3.R;

/** The business-only texts of the message selection menu. */
public class SmbStrings {
    public int getCountStringId() {
        // A plurals resource, so it must be read with a count.
        return R.plurals.label_n_messages;
    }

    public int getSecondaryTitle() {
        return R.string.add_quick_reply;
    }
}
