package app.attachment;

import android.app.Activity;
import android.content.ClipboardManager;

/** An edit session over the composer's media; restoring when it reopens an item's last edit. */
public class MediaEditTask {
    public final Activity activity;
    public final boolean filtersEnabled;
    public final boolean doodlesEnabled;
    /**
     * Starts false; it is set from outside this class.
     */
    public boolean restoring;

    /**
     * Of all the arguments, only the activity and the two switches are kept.
     */
    public MediaEditTask(TranscodeQueues sessionManager, ServerProps serverConfig, GlobalUi globalUi, ContactManager contactManager, ExecutorProvider executorProvider, MetricsSender metricsSender,
                         ExperimentConfig experimentConfig, Navigator navigator, ClipboardManager clipboard, ContactLookup contactLookup, DeviceServices deviceServices, ContactNames contactNames,
                         FilterPreferences preferences, AnalyticsLogger analytics, android.content.res.Resources resources, VerifiedNameManager toolbar, MimeTypeUtils mediaTypeResolver, Upload upload,
                         ThumbnailLoader thumbnails, ConnectivityStateProvider connectivityStateProvider, DialogBuilder dialogs, WhatsAppLocale locale, Activity activity, boolean filtersEnabled, boolean doodlesEnabled, Object state) {
        this.activity = activity;
        this.filtersEnabled = filtersEnabled;
        this.doodlesEnabled = doodlesEnabled;
    }
}
