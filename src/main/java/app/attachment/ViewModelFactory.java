package app.attachment;

/** Creates the product screens' view models from the services they need. */
public class ViewModelFactory {
    public final ProductObservers productObservers;
    public final CatalogRepository catalogStore;

    public ViewModelFactory(Navigator linkHandler, CatalogRepository productRepository, ProductObservers productObservers, CatalogRepository catalogStore, AnalyticsLogger catalogLogger) {
        this.productObservers = productObservers;
        this.catalogStore = catalogStore;
    }

    public BaseViewModel create(Class<? extends BaseViewModel> type) {
        // Only StatusViewModel is known; any other type throws, so a new view model needs its own
        // branch here.
        if (type == StatusViewModel.class) {
            return new StatusViewModel(productObservers, catalogStore);
        }
        throw new IllegalArgumentException("Unknown view model " + type);
    }
}
