package app.attachment;

/** Work done off the main thread whose result the main thread takes, unless cancelled first. */
public abstract class CancellableTask {
    /**
     * Volatile so work on another thread sees a cancel made on the main thread.
     */
    public volatile boolean cancelled;

    public boolean cancel(boolean interrupt) {
        cancelled = true;
        return true;
    }

    public abstract Object doInBackground(Void... params);

    public abstract void onPostExecute(Object result);
}
