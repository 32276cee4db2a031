package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** The items of a doodle, in drawing order. */
public class DoodleModel {
    public final List<DoodleItem> items = new ArrayList<>();

    /** Whether an item shows the time: a clock or a time text. */
    public boolean hasTimeItems() {
        for (DoodleItem item : items) {
            if (item instanceof DoodleClock || item instanceof DoodleText && ((DoodleText) item).timePattern != null) {
                return true;
            }
        }
        return false;
    }
}
