package app.attachment;

/** The popup that shows a progress until the work ends. */
public class ProgressGuard {
    public final ToggleGuard guard;

    public ProgressGuard(ToggleGuard guard) {
        // Only holds the guard. Nothing is shown or started here.
        this.guard = guard;
    }
}
