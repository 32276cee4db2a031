package app.attachment;

/** The reset waiting to run, or null. */
public class ResetController {
    /**
     * A single field, so at most one reset is tracked at a time.
     */
    public ResettableTask pendingTask;
}
