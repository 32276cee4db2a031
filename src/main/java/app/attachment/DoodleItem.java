package app.attachment;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Something drawn on a doodle, centred at (x, y). */
public abstract class DoodleItem {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x;
    public float y;

    public abstract void draw(Canvas canvas);
}
