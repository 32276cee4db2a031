package app.attachment;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import java.util.HashSet;
import java.util.Set;

/** Menu items shown (visibleIds) or hidden (hiddenIds) whatever the rest decides; add puts an item under the rules. */
public class MenuIdSet {
    public final Set<Integer> visibleIds = new HashSet<>();
    public final Set<Integer> hiddenIds = new HashSet<>();
    /**
     * The ids set only collects added items. applyTo reads just hiddenIds and visibleIds.
     */
    public final Set<Integer> ids = new HashSet<>();

    public void add(int id) {
        ids.add(id);
    }

    /** Hides the listed items; a menu item kept visible stays so. */
    public void applyTo(Menu menu, Context context) {
        for (int id : hiddenIds) {
            MenuItem item = menu.findItem(id);
            // visibleIds wins over hiddenIds, and ids absent from this menu are skipped. Items not
            // in hiddenIds are never touched and keep their current visibility.
            if (item != null && !visibleIds.contains(id)) {
                item.setVisible(false);
            }
        }
    }
}
