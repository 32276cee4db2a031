package app.attachment;

/** The app's background workers. */
public class ExecutorProvider {
}
