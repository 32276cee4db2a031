package app.attachment;

/** The chat a catalog list was opened from, to send products to. */
public class ConnectionToken {
}
