package app.attachment;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.biz.catalog.settings.CatalogVisibilityManager;
import com.lanvedor.jid.UserJid;
import com.lanvedor.payments.BrazilPaymentsExtension;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import app.DialogFactory;
import app.GalleryObservers;
import app.MediaDialogHelper;
import app.MediaHelper;
import app.MessageDeleteNotifier;
import app.MessageSender;
import app.MessageStore;
import app.ProductStore;
import app.SearchSettings;
import app.SettingsStore;
import linking.AccountLinking;
import server.BusinessServer;

/** The app's start: creates each shared service once and hands them to the screens. */
public class BusinessApplication extends Application {
    // Sign-in is outside this code: the signed-in business is this account.
    public static final String SIGNED_IN_JID = "15550100@s.business";

    /**
     * Registration order matters: get returns the first service that is an instance of the asked
     * type, so a type matched by two services resolves to the earlier one.
     */
    public final List<Object> services = new ArrayList<>();

    /**
     * Every get(...) here sees only the services added above it. A dependency must be added before
     * its first get, or the constructor receives null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Created first because most services below take this one server.
        BusinessServer server = new BusinessServer();
        services.add(server);
        services.add(new GlobalUi(this));
        // These notifier instances are shared: SyncManager and BlockListManager notify the same
        // objects that are registered for screens to observe.
        ContactChangeNotifier contactChangeNotifier = new ContactChangeNotifier();
        BlockChangeNotifier blockChangeNotifier = new BlockChangeNotifier();
        services.add(contactChangeNotifier);
        services.add(blockChangeNotifier);
        services.add(new ProfileChangeNotifier());
        SyncManager syncManager = new SyncManager(contactChangeNotifier);
        services.add(syncManager);
        // The signed-in jid that me.getMyJid() later hands to LwiModuleHelper and
        // SmbChangeNameHelper.
        services.add(new ContactManager(this, server, new UserJid(SIGNED_IN_JID), syncManager));
        services.add(new BlockListManager(server, blockChangeNotifier));
        services.add(new ServerConfig(server));
        services.add(new PermissionChecker(this));
        services.add(new BackgroundExecutor());
        services.add(new InviteHelper());
        services.add(new MediaTypes(this));
        services.add(new CatalogVisibilityManager(this, server));
        services.add(new AbProps(server));
        services.add(new AnalyticsLogger(server));
        services.add(new Navigator());
        services.add(new CartCounter());
        services.add(new WhatsAppLocale(this));
        services.add(new AppContextHolder(this));
        services.add(new DeviceServices(this));
        ProductObservers productObservers = new ProductObservers();
        services.add(productObservers);
        services.add(new CatalogManager(this, server, productObservers));
        services.add(new ProductImageLoader(server));
        // Shares productObservers with CatalogManager, so both notify the same observers.
        CatalogRepository catalogRepository = new CatalogRepository(this, server, productObservers);
        services.add(catalogRepository);
        // AbProps, WhatsAppLocale, Navigator and DeviceServices are all added above, so none of
        // these gets returns null.
        services.add(new AppealManager(get(AbProps.class), get(WhatsAppLocale.class), get(Navigator.class), get(DeviceServices.class), catalogRepository));
        services.add(new MessageSender(server));
        services.add(new ProductForwarder(server, get(MessageSender.class), get(GlobalUi.class)));
        ContactManager me = get(ContactManager.class);
        CatalogCacheManager catalogCacheManager = new CatalogCacheManager();
        // The request queue, ShopManager and CollectionManager share one cache, so what a load
        // stores is what the catalog screens read.
        ShopRequestQueue requestQueue = new ShopRequestQueue(this, server, catalogCacheManager);
        ShopObservers shopObservers = new ShopObservers();
        ActivityUtils activityUtils = new ActivityUtils();
        services.add(catalogCacheManager);
        services.add(requestQueue);
        services.add(new ShopClient(server, requestQueue));
        services.add(shopObservers);
        services.add(new ShopManager(catalogCacheManager, shopObservers, requestQueue));
        services.add(new CollectionManager(server, catalogCacheManager));
        services.add(activityUtils);
        services.add(new PrefsStore(this));
        services.add(new Clock());
        services.add(new LwiModuleHelper(this, server, activityUtils, get(AnalyticsLogger.class), me.getMyJid()));
        services.add(new BusinessProfileHelper(get(AbProps.class)));
        services.add(new SupportGatingUtils());
        services.add(new ContactLookup(get(ContactManager.class)));
        services.add(new ContactNames());
        services.add(new VerifiedNameManager());
        services.add(new MetricsSender(server, get(PrefsStore.class)));
        // QuickReplyManager and QuickReplySync share one manager, so synced replies and local
        // edits meet in one place.
        QuickReplyManager quickReplies = new QuickReplyManager(new QuickReplyStore(this), me);
        services.add(quickReplies);
        services.add(new QuickReplySync(this, server, get(MessageSender.class), quickReplies));
        services.add(new MediaStorage(this));
        services.add(new FilterManager());
        services.add(new ThumbnailLoader());
        services.add(new SharedPreferencesFactory(this));
        services.add(new SmbActivities());
        services.add(new ContactCache());
        services.add(new ContactDataSource());
        services.add(new ImeUtils());
        services.add(new PerfTimerFactory());
        services.add(new ExternalFileValidator());
        services.add(new ServerProps());
        services.add(new MediaFileUtils(get(AbProps.class)));
        services.add(new common.TrimLimitHandler(get(GlobalUi.class)));
        services.add(new FileChangeListeners());
        services.add(new TranscodeQueues());
        services.add(new QuickReplyStoreManager());
        services.add(new PreparedMediaFiles());
        services.add(new ShopsTosUpdater());
        services.add(new LocationClock(get(Clock.class)));
        services.add(new LocationRegistry(server));
        services.add(new LocationController(this, get(Clock.class)));
        services.add(new BusinessProfileClient(this, server));
        // A single preferences wrapper, shared by the registered service and PushNameManager.
        WaSharedPreferences waSharedPreferences = new WaSharedPreferences(this);
        services.add(waSharedPreferences);
        services.add(new PushNameManager(waSharedPreferences));
        services.add(new WamRuntime(server));
        services.add(new SmbChangeNameHelper(this, server, me.getMyJid()));
        AccountLinking accountLinking = new AccountLinking();
        services.add(accountLinking);
        services.add(new LinkedAccountsManager(server, accountLinking));
        services.add(new AvatarLoader(server));
        services.add(new ReportFetcher(this, server));
        // Payments: the account's country (Brazil) delegate behind the app's payments extension
        services.add(new DelegatingPaymentsExtension(new CountryConfig("BR"), new BrazilPaymentsExtension(this)));
        services.add(new PaymentsActionManager(this, server));
        services.add(new PaymentPinPrefs(this));
        services.add(new FingerprintAuthenticator(this));
        services.add(new PaymentErrorTracker(get(AnalyticsLogger.class)));
        // The chats' messages on the device, and the gallery's services around them
        ExecutorProvider workers = new ExecutorProvider();
        // This one worker provider backs media building, companion devices and the first
        // performance-log upload.
        services.add(workers);
        services.add(new MediaComposerFactory(new MediaBuilder(new MessageFactory(), workers), new MediaJobFactory(get(MetricsSender.class), get(FilterManager.class))));
        // One database and one delete notifier sit under every message store built from them, so a
        // deletion through any store reaches the same observers.
        MessageDatabase messageDatabase = new MessageDatabase(this);
        MessageDeleteNotifier messageDeleteNotifier = new MessageDeleteNotifier();
        MessageStore messageStore = new MessageStore(messageDatabase, messageDeleteNotifier);
        // Parts are added in array order, and get will find a part by any of its types under the
        // first one that matches.
        Object[] galleryParts = {messageDatabase, messageDeleteNotifier, messageStore, new CoreMessageStore(messageStore), new ProductStore(messageDatabase, messageStore),
                new SettingsStore(messageStore), new SearchSettings(messageStore, get(WhatsAppLocale.class), getSharedPreferences("search_prefs", MODE_PRIVATE)),
                new StarredMessageStore(messageStore), new UserActions(messageStore), new SendMediaMessageManager(messageStore), new MediaDownloadManager(messageStore, server, new File(getFilesDir(), "Media")),
                new ContactFilter(messageDatabase), new CompanionDeviceManager(server, workers), new DeviceInfoHolder(this), new LinkPreviewFetcher(this, server),
                new AsyncExecutor(), new TaskScheduler(), new GalleryObservers(), new MediaHelper(), new DeepLinkHelper(), new SmbMenus(),
                new SmbStrings(), new SmbDrawables(), new SmbQuickReplyUtils(), new GroupChatManager(), new GroupParticipantsManager(),
                new DialogFactory(), new MediaDialogHelper()};
        for (Object part : galleryParts) {
            services.add(part);
        }
        // ConnectivityStateProvider here is what BaseActivity's connectivityStateProvider field
        // receives.
        Object[] paymentParts = {new PaymentBackgroundRepository(), new AvatarLoaderFactory(), new CaptionLinkifier(), new Upload(), new Analytics(),
                new LifecycleHost(), new PaymentStore(), new PaymentDeviceId(), new BrazilBloksHelper(), new PaymentSharedPrefs(),
                new PaymentCurrencyFactory(), new PaymentTransactionStore(), new PaymentsLifecycleManager(), new ConnectivityStateProvider(), new PaymentIqResponseListener(), new PaymentMerchantAccountSetup()};
        for (Object part : paymentParts) {
            services.add(part);
        }
        services.add(new ContactPhotos());
        services.add(new InviteAnalytics(get(AnalyticsLogger.class)));
        services.add(new SmsSender());
        services.add(new Connectivity(this));
        // The system's events: connectivity changes reach the call engine (cases 15, 16), the
        // availability timeout alarm reaches the worker registry's alarm listeners (cases 18, 3).
        registerReceiver(new NetworkStateHolder(get(Connectivity.class)), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Registered before the availability receiver is built around it, so the services list and
        // the receiver hold the same instance.
        WorkerHolder workerHolder = new WorkerHolder();
        services.add(workerHolder);
        new RunnableEBaseShape0S0100000_I0(new AlarmHolder(new AvailabilityReceiver(get(DeviceServices.class), workerHolder)), 18).run();
        // the performance-log upload (case 17): once now, on the worker; then as
        // QplUploadScheduler$QPLUploadWorker, which it schedules, runs it
        UploadTask uploadTask = new UploadTask(this, server, get(ExperimentConfig.class), get(PrefsStore.class));
        services.add(uploadTask);
        workers.execute(new RunnableEBaseShape0S0100000_I0(uploadTask, 17));
        // Received media download as the network comes and the policy allows
        AutoDownloadController autoDownload = new AutoDownloadController(get(Connectivity.class), get(MediaDownloadManager.class), new AutoDownloadPolicy(get(PrefsStore.class).preferences));
        // Registered as a service too, so get can return the same instance that receives the
        // broadcasts.
        services.add(autoDownload);
        // Registered on the Application context, so it lasts as long as the process and sits
        // alongside NetworkStateHolder for the same action.
        registerReceiver(autoDownload, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The shared service of the given type, or null. */
    public <T> T get(Class<T> type) {
        // A linear scan: interfaces and supertypes match too, so asking for Object returns the
        // first service of all.
        for (Object service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    /** Fills each public, null, non-view field of the target whose type a service has. */
    public void inject(Object target) {
        // getFields lists only public fields, inherited ones included, so a base class's public
        // fields are filled for its subclasses.
        for (Field field : target.getClass().getFields()) {
            int modifiers = field.getModifiers();
            // Statics are skipped because they are not per target. Finals are skipped because set
            // would refuse them. Views are skipped because they come from the layout.
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            try {
                // Only null fields are filled, so a value already set is kept and injecting twice
                // changes nothing.
                if (field.get(target) == null) {
                    // Fills by the field's declared type; where no service matches, get gives null
                    // and the field stays null.
                    field.set(target, get(field.getType()));
                }
            } catch (IllegalAccessException e) {
                // Rethrown unchecked, so a failed injection stops the screen instead of leaving
                // the field quietly empty.
                throw new IllegalStateException(e);
            }
        }
    }
}
