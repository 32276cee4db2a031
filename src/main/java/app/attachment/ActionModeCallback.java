package app.attachment;

import android.view.Menu;
import android.view.MenuItem;

/** What a selection action mode does: its menu and the end of the selection. */
public interface ActionModeCallback {
    /**
     * Each call gets the selection mode it belongs to, so one callback can serve several modes.
     */
    boolean onCreateActionMode(SelectionActionMode actionMode, Menu menu);

    boolean onPrepareActionMode(SelectionActionMode actionMode, Menu menu);

    boolean onActionItemClicked(SelectionActionMode actionMode, MenuItem menuItem);

    void onDestroyActionMode(SelectionActionMode actionMode);
}
