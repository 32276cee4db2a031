package app.attachment;

/** Settings the server hands the app; image rotation takes them. */
public class ServerProps {
}
