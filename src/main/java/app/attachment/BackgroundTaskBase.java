package app.attachment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work done off the main thread whose result comes back on it. */
public abstract class BackgroundTaskBase {
    /**
     * Shared by all tasks; threads are made as needed and reused.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public volatile boolean cancelled;

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public void execute(Object... params) {
        // Bound to the main looper, so callers on any thread get the result on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = doInBackground(params);
            // cancel only sets the flag; neither doInBackground nor this post looks at it.
            main.post(() -> onPostExecute(result));
        });
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
