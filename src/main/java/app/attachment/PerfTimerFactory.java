package app.attachment;

import android.os.SystemClock;
import android.util.Log;

/** Logs how long a named step took. */
public class PerfTimerFactory {
    /**
     * Uptime is not affected by wall clock changes. Pass the result to end().
     */
    public long start() {
        return SystemClock.uptimeMillis();
    }

    public void end(String name, long start) {
        Log.d("perf", name + " " + (SystemClock.uptimeMillis() - start) + " ms");
    }
}
