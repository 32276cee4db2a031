package app.attachment;

/** An owner's list: its rows, by position, for the holders that bind them. */
public interface CatalogRowSource {
    /**
     * Position is an adapter position; the shown holders skip NO_POSITION before calling this.
     */
    CatalogListItem getItem(int position);
}
