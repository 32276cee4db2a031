package app.attachment;

import android.os.Handler;

/** A reset posted to a handler; cancel keeps it from running. */
public class ResettableTask implements Runnable {
    public final Handler handler;
    public final Runnable reset;

    public ResettableTask(Handler handler, Runnable reset) {
        this.handler = handler;
        this.reset = reset;
    }

    @Override
    public void run() {
        reset.run();
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }
}
