package app.attachment;

/** The catalog list's footer row. */
public class CatalogFooterDisplayItem extends CatalogListItem {
    public CatalogFooterDisplayItem() {
        // Type 2. refresh() keeps this row and puts the catalog rows just before it.
        super(2);
    }
}
