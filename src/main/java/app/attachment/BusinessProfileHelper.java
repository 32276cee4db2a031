package app.attachment;

/** Whether a business profile shows the catalog card. */
public class BusinessProfileHelper {
    public final AbProps abProps;

    public BusinessProfileHelper(AbProps abProps) {
        this.abProps = abProps;
    }

    /** The card shows collections, so it goes with the collections flag. */
    public boolean isEnabled() {
        return abProps.isEnabled(451);
    }

    public boolean isEligible(CatalogState state) {
        // A null state is not eligible; only a visible catalog qualifies.
        return state != null && state.visible;
    }
}
