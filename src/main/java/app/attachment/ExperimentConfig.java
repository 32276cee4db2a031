package app.attachment;

import java.util.HashMap;
import java.util.Map;

/** The app's tunable limits, by key. */
public class ExperimentConfig {
    public static final int MAX_IMAGE_SIZE = 1;
    public static final int JPEG_QUALITY = 2;
    // restoring the single item's last edit when the composer opens
    public static final int featureFlag = 3;

    public final Map<Integer, Integer> values = new HashMap<>();

    public ExperimentConfig() {
        values.put(MAX_IMAGE_SIZE, 1600);
        values.put(JPEG_QUALITY, 80);
    }

    public boolean isEnabled(int key) {
        Integer value = values.get(key);
        return value != null && value != 0;
    }

    public int getInt(int key) {
        return values.get(key);
    }
}
