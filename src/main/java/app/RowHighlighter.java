package app;

/** Highlights a chat row; the gallery has none. */
public class RowHighlighter {
}
