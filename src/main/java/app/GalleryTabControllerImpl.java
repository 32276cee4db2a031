package app;

import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.app.AlertDialog;
import com.Business3.R;
import com.lanvedor.gallery.MediaGalleryActivity;
import java.util.Arrays;
import java.util.Map;
import app.attachment.*;

/** The gallery's selection action mode: the selection is the activity's, and ending it ends the mode. */
public class GalleryTabControllerImpl extends MessageSelectionCallback {
    public final MediaGalleryActivity gallery;

    public GalleryTabControllerImpl(MediaGalleryActivity activity, SelectionHost host, AbProps abProps, GlobalUi globalUI, CaptionLinkifier mentions, SmbMenus smbMenus, ContactManager meManager, ExecutorProvider waWorkers, SmbStrings smbStrings, MetricsSender wamRuntime, ContactDataSource serverProps, SyncManager syncManager, UserActions userActions, SmbDrawables smbDrawables, ActivityUtils activityUtils, ContactLookup contactLookup, DeepLinkHelper deepLinkHelper, DeviceServices systemServices, ContactNames waContactNames, WhatsAppLocale whatsAppLocale, GroupChatManager groupChatManager, ContactFilter smbLabelsManager, SmbQuickReplyUtils smbQuickReplyUtils, StarredMessageStore starredMessageStore, VerifiedNameManager verifiedNameManager, MediaDownloadManager mediaDownloadManager, CompanionDeviceManager companionDeviceManager, SendMediaMessageManager sendMediaMessageManager, GroupParticipantsManager groupParticipantsManager, DeviceInfoHolder sharedPreferencesFactory) {
        super(activity, abProps, globalUI, mentions, smbMenus, meManager, waWorkers, smbStrings, wamRuntime, serverProps, syncManager, userActions, smbDrawables, activityUtils, contactLookup, deepLinkHelper, systemServices, waContactNames, whatsAppLocale, groupChatManager, smbLabelsManager, smbQuickReplyUtils, starredMessageStore, verifiedNameManager, mediaDownloadManager, companionDeviceManager, sendMediaMessageManager, groupParticipantsManager, sharedPreferencesFactory);
        this.gallery = activity;
    }

    /**
     * Reads the activity's map on every call, so a selection replaced on the activity is seen
     * here.
     */
    @Override
    public Map<?, ChatMessage> getSelectedMessages() {
        return gallery.selectedMessages;
    }

    @Override
    public void finishSelection() {
        // Clearing goes through the activity, which owns both the selection and the mode.
        gallery.clearSelection();
    }

    /** The gallery has no composer: no replies from here. */
    @Override
    public void prepareMenuItems(Menu menu) {
        quickReplyMenuItem.setVisible(false);
        replyPrivatelyMenuItem.setVisible(false);
    }

    /** Label first asks which of the app's labels; getSelectedIds hands the picks on. Cancel labels nothing. */
    @Override
    public boolean onActionItemClicked(SelectionActionMode mode, MenuItem item) {
        // Every item but the label item is left to the superclass.
        if (item.getItemId() != smbMenus.getPrimaryItemId()) {
            return super.onActionItemClicked(mode, item);
        }
        // One checkbox per label, all unchecked at first; the listener keeps this array in step
        // with the dialog.
        boolean[] picked = new boolean[gallery.getResources().getStringArray(R.array.message_labels).length];
        new AlertDialog.Builder(gallery).setTitle(item.getTitle())
                .setMultiChoiceItems(R.array.message_labels, picked, (dialog, which, checked) -> picked[which] = checked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Label ids are 1-based positions in the array: picking the first and third
                    // labels gives {1, 3}.
                    long[] ids = new long[picked.length];
                    int count = 0;
                    for (int i = 0; i < picked.length; i++) {
                        if (picked[i]) {
                            ids[count++] = i + 1;
                        }
                    }
                    // Trimmed to the picks. With none picked this is an empty array, and the
                    // superclass still runs.
                    gallery.selectedIds = Arrays.copyOf(ids, count);
                    super.onActionItemClicked(mode, item);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
        // Returns at once: the labelling runs later, from the OK button.
        return true;
    }

    @Override
    public void onDestroyActionMode(SelectionActionMode mode) {
        // The superclass ends its part first. Then the selection map stops hearing deletions and
        // is dropped.
        super.onDestroyActionMode(mode);
        if (gallery.selectedMessages != null) {
            gallery.selectedMessages.release();
            gallery.selectedMessages = null;
        }
        // Cleared before the callback, so the activity has no live mode while it refreshes.
        gallery.actionMode = null;
        gallery.onSelectionModeFinished(mode);
    }
}
