package app.attachment;

import android.app.Activity;
import android.content.ClipboardManager;

/** An edit session over the composer's media; restoring when it reopens an item's last edit. */
public class MediaEditTask {
    public final Activity activity;
    public final boolean filtersEnabled;
    public final boolean doodlesEnabled;
    public boolean restoring;

    public MediaEditTask(MediaStateManager sessionManager, ServerProps serverConfig, ContactStore contactStore, ContactManager contactManager, ExecutorProvider executorProvider, MediaLoader mediaLoader,
                         ExperimentConfig experimentConfig, Navigator navigator, ClipboardManager clipboard, ClockSource clockSource, DeviceServices deviceServices, ContactNames contactNames,
                         FilterPreferences preferences, AnalyticsLogger2 analytics, android.content.res.Resources resources, Toolbar2 toolbar, MimeTypeUtils mediaTypeResolver, Upload upload,
                         ThumbnailLoader thumbnails, MediaVisibility mediaVisibility, DialogBuilder dialogs, WhatsAppLocale locale, Activity activity, boolean filtersEnabled, boolean doodlesEnabled, Object state) {
        this.activity = activity;
        this.filtersEnabled = filtersEnabled;
        this.doodlesEnabled = doodlesEnabled;
    }
}
