package app.attachment;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;

/** Builds the intent of the contact picker that forwards messages. */
public class ForwardIntentBuilder {
    public final Context context;
    /** The chat the messages come from ("" when several). */
    public String subject;
    public int count;
    public boolean sensitive;
    /** The media types of the forwarded messages. */
    public ArrayList<Integer> jids;
    public long duration;
    public int textLength;

    public ForwardIntentBuilder(Context context) {
        this.context = context;
    }

    public void reset() {
        // Clears every field so the next build carries nothing from the previous forward.
        subject = null;
        count = 0;
        sensitive = false;
        jids = null;
        duration = 0;
        textLength = 0;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public Intent build() {
        // Every extra is always put, zeros and nulls included. The picker class is named by a
        // string, so a rename fails only when the intent is launched.
        return new Intent().setClassName(context, "com.lanvedor.contact.picker.ContactPicker")
                .putExtra("forward", true).putExtra("forward_jid", subject).putExtra("forward_media_count", count)
                .putExtra("forward_sensitive", sensitive).putIntegerArrayListExtra("forward_media_types", jids)
                .putExtra("forward_video_duration", duration).putExtra("forward_text_length", textLength);
    }
}
