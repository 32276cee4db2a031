package app.attachment;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.location.LocationSharingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chats the user shares their live location with, until when; the sharing service, its notification and the open screens follow them. */
public class LocationController {
    public final Context context;
    public final Clock clock;
    // chat jid -> when sharing there ends
    public final Map<String, Long> chats = new HashMap<>();
    // the open live-location screens, whose share button follows the sharing
    public final List<LiveLocationFragment> screens = new ArrayList<>();
    /**
     * A single id, so one notification covers every chat, and cancel and notify must use the same
     * id.
     */
    static final int NOTIFICATION_ID = 1;
    /**
     * The refresh and notification work runs on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable refresh = new RunnableEBaseShape0S0100000_I0(this, 28);
    final Runnable notification = new RunnableEBaseShape0S0100000_I0(this, 31);

    public LocationController(Context context, Clock clock) {
        this.context = context;
        this.clock = clock;
    }

    /**
     * Sharing again in a chat replaces its end time and does not extend it. For example, at
     * 1,000,000 ms a 900,000 ms share ends at 1,900,000.
     */
    public void startSharing(String chatJid, long durationMs) {
        chats.put(chatJid, clock.currentTimeMillis() + durationMs);
        changed();
    }

    public void stopSharing(String chatJid) {
        chats.remove(chatJid);
        changed();
    }

    void changed() {
        // Removing first leaves one pending refresh, including the delayed one set for the next
        // end.
        handler.removeCallbacks(refresh);
        handler.post(refresh);
        handler.post(notification);
    }

    /** Ends the sharing whose time is up; runs the sharing service while any is left, until the next end. */
    public void refreshSharingState() {
        long now = clock.currentTimeMillis();
        // A share whose end equals now is ended. The notification is reposted only if something
        // was removed.
        if (chats.values().removeIf(end -> end <= now)) {
            handler.post(notification);
        }
        Intent service = new Intent(context, LocationSharingService.class);
        // With no shares left, the service stops and no further refresh is set.
        if (chats.isEmpty()) {
            context.stopService(service);
            return;
        }
        context.startService(service);
        // Wakes at the earliest end. For example, at now 10,000 with ends 70,000 and 40,000, it
        // runs again in 30,000 ms.
        handler.postDelayed(refresh, Collections.min(chats.values()) - now);
    }

    public void updateNotification() {
        // Open screens are refreshed first, even when the notification is then cancelled.
        for (LiveLocationFragment screen : screens) {
            screen.refresh();
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (chats.isEmpty()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // The channel must exist before notifying on Android 8 and later. Creating it again keeps
        // the importance it already has.
        manager.createNotificationChannel(new NotificationChannel("live_location", context.getString(R.string.live_location_sharing), NotificationManager.IMPORTANCE_LOW));
        // Ongoing, so the user cannot swipe it away while sharing lasts. The text gives the number
        // of chats.
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, "live_location").setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(context.getString(R.string.live_location_sharing))
                .setContentText(context.getResources().getQuantityString(R.plurals.live_location_sharing_chats, chats.size(), chats.size()))
                .setOngoing(true).build());
    }
}
