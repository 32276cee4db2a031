package common;

/** The media store that the composer's video page takes; the page calls none of its members yet. */
public class MediaStore {
}
