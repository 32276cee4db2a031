package app.attachment;

import android.content.SharedPreferences;

/** Which media download: those not on the device yet, and on each network the media types the user allows there. */
public class AutoDownloadPolicy {
    /** Bit (1 << media type) set for each type allowed: all on Wi-Fi, images on mobile data, unless set otherwise. */
    public static final String WIFI_MASK = "autodownload_wifi_mask";
    public static final String MOBILE_MASK = "autodownload_cellular_mask";
    public final SharedPreferences preferences;

    public AutoDownloadPolicy(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isAllowed(MediaMessage message) {
        // No media data, or media already transferred, rules the message out.
        return message.mediaData != null && !message.mediaData.transferred;
    }

    /** The network type is Connectivity's: 0 offline, 1 Wi-Fi, 2 mobile. */
    public boolean isAllowedOnNetwork(int networkType, MediaMessage message) {
        // Offline or already on the device: the message is never downloaded.
        if (networkType == 0 || !isAllowed(message)) {
            return false;
        }
        // The -1 default has every bit set, so every type is allowed on Wi-Fi; 1 << 1 is 2, so
        // only type 1 is allowed on mobile.
        int mask = networkType == 1 ? preferences.getInt(WIFI_MASK, -1) : preferences.getInt(MOBILE_MASK, 1 << 1);
        // Java takes the shift count mod 32, so media type 33 would test the same bit as type 1.
        return (mask & (1 << message.mediaType)) != 0;
    }
}
