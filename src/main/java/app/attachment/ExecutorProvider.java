package app.attachment;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background workers. */
public class ExecutorProvider {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public <P> void execute(AsyncTask<P, ?, ?> task, P[] params) {
        task.executeOnExecutor(executor, params);
    }
}
