package app.attachment;

/** The app's links to messages. */
public class DeepLinkHelper {
}
