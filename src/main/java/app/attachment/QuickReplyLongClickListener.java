package app.attachment;

import android.view.View;

import com.lanvedor.quickreply.QuickReplySettingsActivity;

/** A long press on a quick reply starts selecting and selects or unselects the row. */
public class QuickReplyLongClickListener implements View.OnLongClickListener {
    public final QuickReplySettingsAdapter adapter;
    public final QuickReplySettingsViewHolder holder;
    /**
     * The position is fixed when the listener is made. Rebind the listener when rows move.
     */
    public final int position;

    public QuickReplyLongClickListener(QuickReplySettingsAdapter adapter, QuickReplySettingsViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        QuickReplySettingsActivity activity = adapter.settingsActivity;
        // Only the first long press turns on selection mode and starts the action bar.
        if (!activity.selectionMode) {
            activity.selectionMode = true;
            activity.actionBarController.start();
        }
        adapter.toggleSelection(holder, position);
        // Returning true consumes the press, so no click follows.
        return true;
    }
}
