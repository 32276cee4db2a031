package app.attachment;

/** Opens links and the app's screens for them. */
public class Navigator {
}
