package app.attachment;

/** The store of the app's messages. */
public class GalleryHost {
}
