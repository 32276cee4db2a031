package app.attachment;

/** The app's media loading runtime. */
public class MediaLoader {
}
