package app;

/** The chat screen's helper; the gallery has none. */
public class ConversationHelper {
}
