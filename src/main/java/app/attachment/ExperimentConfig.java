package app.attachment;

import java.util.HashMap;
import java.util.Map;

/** The app's tunable limits, by key, and the names of the limits the server sets. */
public class ExperimentConfig {
    public static final int MAX_IMAGE_SIZE = 1;
    public static final int JPEG_QUALITY = 2;
    public static final String BROADCAST_LIMIT = "broadcast_limit";
    public static final String GROUP_SIZE_LIMIT = "group_size_limit";
    // restoring the single item's last edit when the composer opens
    public static final int featureFlag = 5;

    public final Map<Integer, Integer> values = new HashMap<>();

    public ExperimentConfig() {
        values.put(MAX_IMAGE_SIZE, 1600);
        values.put(JPEG_QUALITY, 80);
        values.put(PRODUCT_GALLERY, 1);
        values.put(MAX_VIDEO_DURATION, 90);
    }

    /** Whether the switch of that key is on. */
    public boolean isEnabled(int key) {
        Integer value = values.get(key);
        return value != null && value != 0;
    }

    public int getInt(int key) {
        return values.get(key);
    }

    public static final int PRODUCT_GALLERY = 3;
    public static final int FORWARD_CHECK_FLAG = 4;
    // the experiment config's version this build reads
    public static final int CURRENT = 6;
    // the longest status video, in seconds
    public static final int MAX_VIDEO_DURATION = 7;
}
