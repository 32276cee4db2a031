package app.attachment;

public final class StarRequestFactory {
    public static String buildRequest(MediaMessage2 message, DeepLinkHelper deepLinks) {
        return message.key.toString();
    }
}
