package app.attachment;

/** An owner's list: its rows, by position, for the holders that bind them. */
public interface CatalogVisibilityFilter {
    CatalogListItem getItem(int position);
}
