package app;

/** A playing media row; the gallery plays none. */
public class MediaItem {
}
