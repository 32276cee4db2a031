package app.attachment;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

/** A contextual action bar over the screen's action bar, driven by an ActionModeCallback. */
public class ContextualActionMode implements ActionMode.Callback {
    public final ActionModeCallback callback;
    public ActionMode mode;

    public ContextualActionMode(ActionModeCallback callback) {
        this.callback = callback;
    }

    public static ContextualActionMode start(AppCompatActivity activity, ActionModeCallback callback) {
        ContextualActionMode actionMode = new ContextualActionMode(callback);
        actionMode.mode = activity.startSupportActionMode(actionMode);
        return actionMode;
    }

    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    public void finish() {
        mode.finish();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.mode = mode;
        return callback.onCreateActionMode(this, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(this);
    }
}
