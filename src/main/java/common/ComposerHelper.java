package common;

/** The composer's helper that its video page takes; the page calls none of its members yet. */
public class ComposerHelper {
}
