package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** Work the gallery schedules while open; reset drops what is left. */
public class TaskScheduler {
    public final List<Runnable> pending = new ArrayList<>();

    /** Runs the work scheduled so far, in order. */
    public void schedule() {
        List<Runnable> due;
        synchronized (this) {
            // Copied and cleared under the lock, then run outside it, so reset can run meanwhile.
            // Work added during the run waits for the next call.
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : due) {
            task.run();
        }
    }

    public synchronized void reset() {
        pending.clear();
    }
}
