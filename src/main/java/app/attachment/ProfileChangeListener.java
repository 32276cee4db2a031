package app.attachment;

/** Told when the profile data the screens show changes. */
public interface ProfileChangeListener extends Callback {
}
