package app;

/** Builds the app's dialogs. */
public class DialogFactory {
}
