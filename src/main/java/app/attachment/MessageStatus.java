package app.attachment;

public final class MessageStatus {
    public static int compare(int status, int other) {
        // Negative, zero or positive as status is lower, equal to or higher than other, in plain
        // int order.
        return Integer.compare(status, other);
    }
}
