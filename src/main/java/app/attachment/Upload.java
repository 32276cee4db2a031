package app.attachment;

/** Uploads media to the app's server. */
public class Upload {
}
