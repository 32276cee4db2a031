package app.attachment;

/** Holds the controller whose pending reset a later action cancels. */
public class ResetHolder {
    /**
     * Shared reference: cancelling through it affects every holder of the same controller.
     */
    public final ResetController controller;

    public ResetHolder(ResetController controller) {
        this.controller = controller;
    }
}
