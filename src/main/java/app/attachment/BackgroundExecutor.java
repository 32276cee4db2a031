package app.attachment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs tasks on a worker thread and hands their results to the main thread. */
public class BackgroundExecutor {
    /**
     * A single thread, so tasks run one at a time in the order they were submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(CancellableTask task, Void... params) {
        executor.execute(() -> {
            Object result = task.doInBackground(params);
            handler.post(() -> {
                // Checked on the main thread after the work is done, so cancelling stops only the
                // delivery of the result, not the work.
                if (!task.cancelled) {
                    task.onPostExecute(result);
                }
            });
        });
    }
}
