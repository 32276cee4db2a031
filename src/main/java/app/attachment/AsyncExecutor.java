package app.attachment;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs the gallery's background jobs and hands their results to the main thread. */
public class AsyncExecutor {
    /**
     * At most two jobs run at once; the rest wait in the queue.
     */
    public final Executor executor = Executors.newFixedThreadPool(2);
    public final Handler main = new Handler(Looper.getMainLooper());
}
