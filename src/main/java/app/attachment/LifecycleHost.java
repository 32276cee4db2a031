package app.attachment;

/** The lifecycle a view model's work is tied to. */
public class LifecycleHost {
}
