package app.attachment;

/** What enqueuing unique work does when work of that name is pending: KEEP leaves it as it is. */
public enum ExistingWorkPolicy {
    KEEP
}
