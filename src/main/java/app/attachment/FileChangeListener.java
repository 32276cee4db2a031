package app.attachment;

/** Hears that the app's files changed. */
public interface FileChangeListener {
    /**
     * Called from a task posted to the main looper after a copy succeeds.
     */
    void onChanged();
}
