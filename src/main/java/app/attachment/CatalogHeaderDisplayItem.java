package app.attachment;

/** The owner's "add new item" row above the catalog. */
public class CatalogHeaderDisplayItem extends CatalogListItem {
    public CatalogHeaderDisplayItem() {
        // Type 4. refresh() keeps it only if a subclass's isItemVisible counts it as fixed.
        super(4);
    }
}
