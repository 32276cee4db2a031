package app.attachment;

import android.os.Handler;

/** A reset due on the handler after a delay; cancel keeps it from running. */
public class ResettableTask implements Runnable {
    public final Handler handler;
    public final Runnable reset;

    public ResettableTask(Handler handler, Runnable reset, long delayMs) {
        this.handler = handler;
        this.reset = reset;
        // Scheduled in the constructor, so creating one is enough for it to run later.
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        reset.run();
    }

    public void cancel() {
        // Removes only this instance's pending run; does nothing once it has run.
        handler.removeCallbacks(this);
    }
}
