package app.attachment;

import android.graphics.Canvas;
import android.text.format.DateFormat;

/** A text on a doodle; with a time pattern (e.g. "h:mm") it shows the current time in it. */
public class DoodleText extends DoodleItem {
    public final String timePattern;
    public String text;
    public float width;

    public DoodleText(String text, String timePattern) {
        this.text = text;
        this.timePattern = timePattern;
        refreshText();
        relayout();
    }

    public void refreshText() {
        if (timePattern != null) {
            text = DateFormat.format(timePattern, System.currentTimeMillis()).toString();
        }
    }

    public void relayout() {
        width = paint.measureText(text);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, x - width / 2, y, paint);
    }
}
