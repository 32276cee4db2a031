package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** Work the gallery schedules while open; reset drops what is left. */
public class TaskScheduler {
    public final List<Runnable> pending = new ArrayList<>();

    public void schedule() { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public synchronized void reset() {
        pending.clear();
    }
}
