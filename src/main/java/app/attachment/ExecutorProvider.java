package app.attachment;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background workers. */
public class ExecutorProvider {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task in the background; the token names the work (not used here). */
    public void post(Runnable task, Object token) {
        executor.execute(task);
    }

    public <P> void execute(AsyncTask<P, ?, ?> task, P[] params) {
        task.executeOnExecutor(executor, params);
    }
}
