package app.attachment;

/** An empty row at the top in portrait, under the screen's header. */
public class HiddenDisplayItem extends CatalogListItem {
    /**
     * Holds nothing of its own, so the row draws no content.
     */
    public HiddenDisplayItem() {
        super(0);
    }
}
