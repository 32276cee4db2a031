package app.attachment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/** How a caption marks its mentions: a colour, and bold when asked. */
public class CaptionSpanStyle {
    public final int color;
    public final boolean bold;

    public CaptionSpanStyle(CaptionLinkifier linkifier, Context context, int colorRes, boolean bold) {
        // The colour is resolved once here, so every span this style makes has the same colour
        // value.
        this.color = ColorResolver.resolveColor(context, colorRes);
        this.bold = bold;
    }

    /**
     * New objects on each call, because one span object can mark only one range of a text.
     */
    public CharacterStyle[] newSpans() {
        return bold ? new CharacterStyle[]{new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD)} : new CharacterStyle[]{new ForegroundColorSpan(color)};
    }
}
