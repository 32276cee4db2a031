package app.attachment;

/** Shows the loaded product on its detail screen. */
public class ProductDetailLoader {
    public final WaActivity activity;

    public ProductDetailLoader(WaActivity activity) {
        this.activity = activity;
    }

    public void start() {
        // Only asks the activity to refresh the product status. Nothing is loaded here.
        activity.refreshProductStatus();
    }
}
