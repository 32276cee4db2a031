/*
 * Drives the selection action mode on the quick reply edit screen. The delete item removes the
 * media behind every selected preview item from the activity's URI list and preview params,
 * rebuilds the preview and closes the mode. When the mode is destroyed, the selection is cleared
 * and the activity refreshes its selection state.
 */
package app.attachment;

import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.Business3.R;
import com.lanvedor.quickreply.QuickReplySettingsEditActivity;
import com.lanvedor.quickreply.RichQuickReplyPreviewContainer;

import java.util.AbstractCollection;
import java.util.ArrayList;

public class QuickReplyEditActionModeCallback implements ActionModeCallback {
    public final QuickReplySettingsEditActivity editActivity;

    public QuickReplyEditActionModeCallback(QuickReplySettingsEditActivity quickReplySettingsEditActivity) {
        this.editActivity = quickReplySettingsEditActivity;
    }

    @Override // ActionModeCallback
    public boolean onActionItemClicked(SelectionActionMode actionMode, MenuItem menuItem) {
        // Only item id 1, the delete item added in onCreateActionMode, is handled.
        if (menuItem.getItemId() != 1) {
            return false;
        }
        QuickReplySettingsEditActivity quickReplySettingsEditActivity = this.editActivity;
        RichQuickReplyPreviewContainer richQuickReplyPreviewContainer = quickReplySettingsEditActivity.previewContainer;
        AbstractCollection selectedIndexes = quickReplySettingsEditActivity.selectedIndexes;
        AbstractCollection selectedUris = new ArrayList<>();
        for (Number number : (AbstractCollection<Number>) selectedIndexes) {
            // One preview item can contribute several URIs, and all are gathered before anything
            // is removed, so the index lookups use the preview as it was when the item was tapped.
            selectedUris.addAll(((QuickReplyPreviewItem) richQuickReplyPreviewContainer.items.get(number.intValue())).getMediaUris());
        }
        for (Uri uri : (AbstractCollection<Uri>) selectedUris) {
            // Preview params drop a URI only when it was actually in mediaUris; a URI collected
            // twice is removed once.
            if (quickReplySettingsEditActivity.mediaUris.remove(uri)) {
                quickReplySettingsEditActivity.mediaPreviewParams.removeMedia(uri);
            }
        }
        // The preview is rebuilt from the media that remain.
        quickReplySettingsEditActivity.refreshPreview(quickReplySettingsEditActivity.mediaUris, quickReplySettingsEditActivity.mediaPreviewParams);
        quickReplySettingsEditActivity.actionMode.clear();
        return true;
    }

    @Override // ActionModeCallback
    public boolean onCreateActionMode(SelectionActionMode actionMode, Menu menu) {
        menu.add(0, 1, 0, R.string.delete).setIcon(R.drawable.ic_action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override // ActionModeCallback
    public void onDestroyActionMode(SelectionActionMode actionMode) {
        QuickReplySettingsEditActivity quickReplySettingsEditActivity = this.editActivity;
        // Clearing the indexes first means updateSelectionState sees an empty selection.
        quickReplySettingsEditActivity.selectedIndexes.clear();
        quickReplySettingsEditActivity.updateSelectionState();
    }

    @Override // ActionModeCallback
    public boolean onPrepareActionMode(SelectionActionMode actionMode, Menu menu) {
        return false;
    }
}
