package app.attachment;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A clock face on a doodle showing hour (0-11) and minute. */
public class DoodleClock extends DoodleItem {
    public final WhatsAppLocale settings;
    public final float radius;
    public int hour;
    public int minute;

    public DoodleClock(WhatsAppLocale settings, float radius) {
        this.settings = settings;
        this.radius = radius;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(x, y, radius, paint);
        hand(canvas, (hour + minute / 60f) / 12, radius / 2);
        hand(canvas, minute / 60f, radius * 0.8f);
    }

    void hand(Canvas canvas, float turn, float length) {
        double angle = turn * 2 * Math.PI;
        canvas.drawLine(x, y, x + (float) (Math.sin(angle) * length), y - (float) (Math.cos(angle) * length), paint);
    }
}
