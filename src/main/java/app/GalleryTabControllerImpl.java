package app;

import android.view.Menu;
import com.lanvedor.gallery.MediaGalleryActivity;
import java.util.Map;
import app.attachment.*;

/** The gallery's selection action mode: the selection is the activity's, and ending it ends the mode. */
public class GalleryTabControllerImpl extends MessageSelectionCallback {
    public final MediaGalleryActivity gallery;

    public GalleryTabControllerImpl(MediaGalleryActivity activity, SelectionHost host, AbProps abProps, ContactStore globalUI, CaptionLinkifier mentions, SmbMenus smbMenus, ContactManager meManager, ExecutorProvider waWorkers, SmbStrings smbStrings, MediaLoader wamRuntime, ContactDataSource serverProps, SyncManager syncManager, MediaRenderer userActions, SmbDrawables smbDrawables, ActivityUtils activityUtils, ClockSource contactManager, MediaQuality deepLinkHelper, DeviceServices systemServices, ContactNames waContactNames, WhatsAppLocale whatsAppLocale, GroupChatManager groupChatManager, ContactFilter smbLabelsManager, SmbQuickReplyUtils smbQuickReplyUtils, StarredMessageStore starredMessageStore, Toolbar2 verifiedNameManager, MediaPosition mediaDownloadManager, CompanionDeviceManager companionDeviceManager, MediaEvents sendMediaMessageManager, GroupParticipantsManager groupParticipantsManager, DeviceInfoHolder sharedPreferencesFactory) {
        super(activity, abProps, globalUI, mentions, smbMenus, meManager, waWorkers, smbStrings, wamRuntime, serverProps, syncManager, userActions, smbDrawables, activityUtils, contactManager, deepLinkHelper, systemServices, waContactNames, whatsAppLocale, groupChatManager, smbLabelsManager, smbQuickReplyUtils, starredMessageStore, verifiedNameManager, mediaDownloadManager, companionDeviceManager, sendMediaMessageManager, groupParticipantsManager, sharedPreferencesFactory);
        this.gallery = activity;
    }

    @Override
    public Map<?, MediaMessage2> getSelectedMessages() {
        return gallery.selectedMessages;
    }

    @Override
    public void finishSelection() {
        gallery.clearSelection();
    }

    /** The gallery has no composer: no replies from here. */
    @Override
    public void prepareMenuItems(Menu menu) {
        quickReplyMenuItem.setVisible(false);
        replyPrivatelyMenuItem.setVisible(false);
    }

    @Override
    public void onDestroyActionMode(SelectionActionMode mode) {
        super.onDestroyActionMode(mode);
        if (gallery.selectedMessages != null) {
            gallery.selectedMessages.release();
            gallery.selectedMessages = null;
        }
        gallery.actionMode = null;
        gallery.onSelectionModeFinished(mode);
    }
}
