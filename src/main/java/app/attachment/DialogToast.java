package app.attachment;

/** Shows a message over a screen. */
public interface DialogToast {
}
