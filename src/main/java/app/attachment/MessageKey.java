package app.attachment;

/** The key of a chat message. */
public class MessageKey {
}
