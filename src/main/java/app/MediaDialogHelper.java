package app;

/** Helps the media screens' dialogs. */
public class MediaDialogHelper {
}
