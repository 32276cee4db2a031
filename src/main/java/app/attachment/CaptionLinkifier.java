package app.attachment;

/** Turns mentions in a text into links. */
public class CaptionLinkifier {
}
