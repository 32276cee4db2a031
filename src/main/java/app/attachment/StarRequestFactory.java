package app.attachment;

public final class StarRequestFactory {
    public static String buildRequest(ChatMessage message, DeepLinkHelper deepLinks) {
        // The request is the message key's text alone.
        return message.key.toString();
    }
}
