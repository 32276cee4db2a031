/*
 * Drives the selection action mode on the quick reply settings screen. It adds one delete item.
 * When that item is tapped, it builds a confirmation dialog for the selected drafts and hands the
 * actual deletion to DeleteQuickRepliesListener. When the mode ends, it resets the activity's
 * selection state.
 */
package app.attachment;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import com.Business3.R;
import com.lanvedor.quickreply.QuickReplySettingsActivity;
import com.lanvedor.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class QuickReplyActionModeCallback implements ActionModeCallback {
    public final QuickReplySettingsActivity settingsActivity;

    public QuickReplyActionModeCallback(QuickReplySettingsActivity quickReplySettingsActivity) {
        this.settingsActivity = quickReplySettingsActivity;
    }

    @Override // ActionModeCallback
    public boolean onActionItemClicked(SelectionActionMode actionMode, MenuItem menuItem) {
        // Only item id 0, the delete item added in onCreateActionMode, is handled; anything else
        // is left to other handlers.
        if (menuItem.getItemId() != 0) {
            return false;
        }
        QuickReplySettingsActivity quickReplySettingsActivity = this.settingsActivity;
        DialogBuilder dialogBuilder = new DialogBuilder(quickReplySettingsActivity);
        Resources resources = quickReplySettingsActivity.getResources();
        Set selectedPositions = quickReplySettingsActivity.selectedPositions;
        // The plural form follows the number of selected positions.
        dialogBuilder.params.message = resources.getQuantityString(R.plurals.settings_smb_quick_reply_settings_delete_confirmation, selectedPositions.size());
        ArrayList selectedDrafts = new ArrayList<>(selectedPositions.size());
        // Each selected position must be a valid index into the adapter's items.
        for (Number number : (Set<Number>) selectedPositions) {
            selectedDrafts.add(quickReplySettingsActivity.adapter.items.get(number.intValue()));
        }
        Iterator it = selectedDrafts.iterator();
        // Sums media across selected drafts, counting a null list as 0. For example, drafts with 2
        // media and with null media give 2.
        int mediaCount = 0;
        while (it.hasNext()) {
            List list = ((QuickReplyDraft) it.next()).media;
            mediaCount += list == null ? 0 : list.size();
        }
        // Nothing is deleted until the positive button runs DeleteQuickRepliesListener with the
        // drafts and media count.
        dialogBuilder.setPositiveButton(R.string.settings_smb_quick_reply_settings_delete, new DeleteQuickRepliesListener(quickReplySettingsActivity, selectedDrafts, mediaCount));
        dialogBuilder.setNegativeButton(R.string.cancel, DialogCancelListener.instance);
        dialogBuilder.show();
        Log.i("quick-reply-settings/confirm-delete");
        return true;
    }

    @Override // ActionModeCallback
    public boolean onCreateActionMode(SelectionActionMode actionMode, Menu menu) {
        menu.add(0, 0, 0, R.string.delete).setIcon(R.drawable.ic_action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override // ActionModeCallback
    public void onDestroyActionMode(SelectionActionMode actionMode) {
        QuickReplySettingsActivity quickReplySettingsActivity = this.settingsActivity;
        // Clearing the selection and notifying the adapter makes every row rebind without its
        // highlight.
        quickReplySettingsActivity.selectionMode = false;
        quickReplySettingsActivity.selectedPositions.clear();
        quickReplySettingsActivity.adapter.observable.notifyChanged();
    }

    @Override // ActionModeCallback
    public boolean onPrepareActionMode(SelectionActionMode actionMode, Menu menu) {
        // false tells the action mode that the menu did not change.
        return false;
    }
}
