package app.attachment;

import android.view.Menu;
import android.view.MenuItem;

/** What a contextual action bar shows and does. */
public interface ActionModeCallback {
    boolean onCreateActionMode(ContextualActionMode actionMode, Menu menu);

    boolean onPrepareActionMode(ContextualActionMode actionMode, Menu menu);

    boolean onActionItemClicked(ContextualActionMode actionMode, MenuItem menuItem);

    void onDestroyActionMode(ContextualActionMode actionMode);
}
