package app.attachment;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

/** The action bar shown while items are selected, run by an ActionModeCallback. */
public class SelectionActionMode implements ActionMode.Callback {
    public final AppCompatActivity activity;
    public final ActionModeCallback callback;
    public ActionMode mode;

    public SelectionActionMode(AppCompatActivity activity, ActionModeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void start() {
        // Keeps a second mode from starting while one is shown.
        if (mode == null) {
            // startSupportActionMode calls onCreateActionMode before it returns, and that call
            // also sets mode.
            mode = activity.startSupportActionMode(this);
        }
    }

    /** Ends the mode; a no-op when it is not shown. */
    public void clear() {
        ActionMode shown = mode;
        // Cleared before finish, since finish calls onDestroyActionMode; a clear made from there
        // then finds null and doesn't finish twice.
        mode = null;
        if (shown != null) {
            shown.finish();
        }
    }

    public void setTitle(CharSequence title) {
        if (mode != null) {
            mode.setTitle(title);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Set here too so mode is already usable inside the callback's onCreateActionMode.
        mode = actionMode;
        return callback.onCreateActionMode(this, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Cleared when the mode ends by itself, so start can open a new one.
        mode = null;
        callback.onDestroyActionMode(this);
    }

    public void setSubtitle(CharSequence subtitle) {
        if (mode != null) {
            mode.setSubtitle(subtitle);
        }
    }

    /** Builds the menu again (onPrepareActionMode). */
    public void invalidate() {
        if (mode != null) {
            mode.invalidate();
        }
    }
}
