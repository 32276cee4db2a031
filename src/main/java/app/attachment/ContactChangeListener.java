package app.attachment;

/** Told when the contact data the screens show changes. */
public interface ContactChangeListener extends Callback {
}
