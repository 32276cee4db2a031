package app.attachment;

/** What the server says of a business's catalog: whether customers may see it. */
public class CatalogState {
    /**
     * This is fixed at construction, so a change in visibility needs a new CatalogState.
     */
    public final boolean visible;

    public CatalogState(boolean visible) {
        this.visible = visible;
    }
}
