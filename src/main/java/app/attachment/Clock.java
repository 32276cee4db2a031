package app.attachment;

import android.os.SystemClock;

/** The app's clock: the wall clock when it was made, moved on by the device's elapsed time since. */
public class Clock {
    /**
     * The start is fixed once. Later changes to the device's wall clock never move this clock.
     */
    final long start = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    public long currentTimeMillis() {
        return start + SystemClock.elapsedRealtime();
    }
}
