package app.attachment;

/** Appeals of rejected products, and the links that explain a rejection. */
public class AppealManager {
    public final AbProps abProps;
    public final WhatsAppLocale locale;
    public final Navigator linkHandler;
    public final DeviceServices systemServices;
    public final Navigator activityLauncher;
    /**
     * The repository that AppealListener sends appeals through.
     */
    public final CatalogRepository productRepository;

    public AppealManager(AbProps abProps, WhatsAppLocale locale, Navigator navigator, DeviceServices systemServices, CatalogRepository productRepository) {
        this.abProps = abProps;
        this.locale = locale;
        // One navigator serves as both the link handler and the activity launcher.
        this.linkHandler = navigator;
        this.systemServices = systemServices;
        this.activityLauncher = navigator;
        this.productRepository = productRepository;
    }
}
