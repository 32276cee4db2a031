package app.attachment;

public final class StarRequestFactory {
    public static String buildRequest(MediaMessage2 message, MediaQuality deepLinks) {
        return message.key.toString();
    }
}
