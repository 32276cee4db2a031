package app.attachment;

/** A screen that starts other screens and opens links. */
public class ActivityBase extends StringResolver {
    public Navigator activityLauncher;
}
