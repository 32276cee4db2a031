package app.attachment;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class Utils {
    public static String concat(String first, String second) {
        // A null argument becomes the text "null" in the result.
        return first + second;
    }

    /** Lets the text's links take taps. */
    public static void setLinkMovementMethod(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
