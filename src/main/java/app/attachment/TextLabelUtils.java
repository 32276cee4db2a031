package app.attachment;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextLabelUtils {
    /** A one-line label, cut at the end when too long. */
    public static void applyLabelStyle(TextView view) {
        // The cut text ends with an ellipsis.
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }
}
