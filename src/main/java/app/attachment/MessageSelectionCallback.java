/*
 * Drives the contextual action menu shown while chat messages are selected, and copies messages to
 * the clipboard. onCreateActionMode creates every menu item once and keeps it in a field.
 * onPrepareActionMode sets each item's visibility from the current selection. onActionItemClicked
 * sends a click to a private handler for that item. Subclasses supply the selection through
 * getSelectedMessages, end it through finishSelection, and adjust the menu through
 * prepareMenuItems, which runs before menuIds is applied. The item fields stay null until
 * onCreateActionMode has run, so every method that touches them needs that call first.
 */
package app.attachment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.Business3.R;
import com.app.settings.SettingsActivity;
import com.lanvedor.conversation.conversationrow.messagerating.MessageRatingFragment;
import com.lanvedor.jid.UserJid;
import com.lanvedor.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the menu item fields and the collaborators passed to the constructor. The single-message
 * handlers read the selection through getSelectedMessage, so they need at least one selected
 * message. onActionItemClicked checks for that before it dispatches.
 */
public abstract class MessageSelectionCallback implements ActionModeCallback {
    public final ActivityBase activity;
    public final AbProps abProps;
    public final GlobalUi globalUI;
    public final CaptionLinkifier mentions;
    /**
     * Every MenuItem field is null until onCreateActionMode assigns it. hideAllMenuItems and
     * onPrepareActionMode use these fields without null checks, so they must run after creation.
     */
    public MenuItem quickReplyMenuItem;
    public final SmbQuickReplyUtils smbQuickReplyUtils;
    public MenuItem cancelDownloadMenuItem;
    public final ContactManager meManager;
    public MenuItem forwardMenuItem;
    public MenuItem starMenuItem;
    public final ExecutorProvider waWorkers;
    public MenuItem unstarMenuItem;
    public MenuItem rateMessageMenuItem;
    public final ContactDataSource serverProps;
    public final SyncManager syncManager;
    public final ActivityUtils activityUtils;
    public MenuItem labelMenuItem;
    public final ContactLookup contactLookup;
    public MenuItem addQuickReplyMenuItem;
    public final DeviceServices systemServices;
    public final WhatsAppLocale whatsAppLocale;
    public final ContactNames waContactNames;
    public final ContactFilter smbLabelsManager;
    public final DeviceInfoHolder sharedPreferencesFactory;
    public final SmbMenus smbMenus;
    public final StarredMessageStore starredMessageStore;
    public MenuItem deleteMenuItem;
    public final GroupParticipantsManager groupParticipantsManager;
    public final SmbStrings smbStrings;
    public final DeepLinkHelper deepLinkHelper;
    public final SmbDrawables smbDrawables;
    /**
     * Shared id bookkeeping for the menu. onCreateActionMode registers ids through add and puts
     * forward and delete into visibleIds. onPrepareActionMode adds or removes the star ids
     * depending on selection size. applyTo is handed the menu at the very end of preparation.
     */
    public final MenuIdSet menuIds = new MenuIdSet();
    public MenuItem addToContactsMenuItem;
    public MenuItem shareThirdPartyMenuItem;
    public MenuItem shareCrossMenuItem;
    public MenuItem replyPrivatelyMenuItem;
    public MenuItem copyMenuItem;
    public final VerifiedNameManager verifiedNameManager;
    public final CompanionDeviceManager companionDeviceManager;
    public final GroupChatManager groupChatManager;
    public MenuItem detailsMenuItem;
    public final MetricsSender wamRuntime;
    public final MediaDownloadManager mediaDownloadManager;
    public final SendMediaMessageManager sendMediaMessageManager;
    public final UserActions userActions;
    public MenuItem cancelUploadMenuItem;
    public MenuItem shareMenuItem;
    public MenuItem reportMessageMenuItem;
    public MenuItem messageContactMenuItem;

    /**
     * Only stores the collaborators; no menu item exists yet, so visibility methods cannot be
     * called until the action mode is created.
     */
    public MessageSelectionCallback(ActivityBase activity, AbProps abProps, GlobalUi globalUI, CaptionLinkifier mentions, SmbMenus smbMenus, ContactManager meManager, ExecutorProvider waWorkers, SmbStrings smbStrings, MetricsSender wamRuntime, ContactDataSource serverProps, SyncManager syncManager, UserActions userActions, SmbDrawables smbDrawables, ActivityUtils activityUtils, ContactLookup contactLookup, DeepLinkHelper deepLinkHelper, DeviceServices systemServices, ContactNames waContactNames, WhatsAppLocale whatsAppLocale, GroupChatManager groupChatManager, ContactFilter smbLabelsManager, SmbQuickReplyUtils smbQuickReplyUtils, StarredMessageStore starredMessageStore, VerifiedNameManager verifiedNameManager, MediaDownloadManager mediaDownloadManager, CompanionDeviceManager companionDeviceManager, SendMediaMessageManager sendMediaMessageManager, GroupParticipantsManager groupParticipantsManager, DeviceInfoHolder sharedPreferencesFactory) {
        this.activity = activity;
        this.abProps = abProps;
        this.globalUI = globalUI;
        this.mentions = mentions;
        this.smbMenus = smbMenus;
        this.meManager = meManager;
        this.waWorkers = waWorkers;
        this.smbStrings = smbStrings;
        this.wamRuntime = wamRuntime;
        this.serverProps = serverProps;
        this.syncManager = syncManager;
        this.userActions = userActions;
        this.smbDrawables = smbDrawables;
        this.activityUtils = activityUtils;
        this.contactLookup = contactLookup;
        this.deepLinkHelper = deepLinkHelper;
        this.systemServices = systemServices;
        this.waContactNames = waContactNames;
        this.whatsAppLocale = whatsAppLocale;
        this.groupChatManager = groupChatManager;
        this.smbLabelsManager = smbLabelsManager;
        this.smbQuickReplyUtils = smbQuickReplyUtils;
        this.starredMessageStore = starredMessageStore;
        this.verifiedNameManager = verifiedNameManager;
        this.mediaDownloadManager = mediaDownloadManager;
        this.companionDeviceManager = companionDeviceManager;
        this.sendMediaMessageManager = sendMediaMessageManager;
        this.groupParticipantsManager = groupParticipantsManager;
        this.sharedPreferencesFactory = sharedPreferencesFactory;
    }

    /**
     * Builds two texts in parallel, in the collection's iteration order. The clipboard text runs
     * messages that have mention jids through mentions.linkify, while the second text keeps the
     * raw bodies. When more than one message is passed and SettingsActivity.hideInfo() is false,
     * each entry gets a "[date time] sender: " header. Example: bodies hi from A and ok from B
     * give "[d t] A: hi", a newline, then "[d t] B: ok".
     */
    public static void copyMessages(final Collection<ChatMessage> messages, final Context activity, final GlobalUi globalUI, final CaptionLinkifier mentions, final ContactManager meManager, final ContactLookup contactLookup, final WhatsAppLocale whatsAppLocale, final DeviceServices systemServices, final ContactNames waContactNames, final DeviceInfoHolder sharedPreferencesFactory) {
        // Union of the mention jids across all copied messages; being a set, a user mentioned in
        // several messages is stored once.
        final Set<UserJid> mentionedJids = new HashSet<>();

        final StringBuilder newClipboardTextBuilder = new StringBuilder();
        // Gets the same headers as the clipboard text but the raw message text, and is saved only
        // when some message had mentions.
        final StringBuilder copiedMessagesBuilder = new StringBuilder();

        for (final ChatMessage message : messages) {

            String text;

            // Span-formatted text takes priority over every media-type rule below.
            if (message.hasTextSpans() && message.getSpanInfo().spanText != null) {
                text = MediaItemUtils.applySpans(message.getText(), message.getSpanInfo().spanText);
            } else {
                final byte mediaType = message.mediaType;
                // Types 0, 32 and 46 carry their text in the message body itself.
                if (mediaType != 0 && mediaType != 32 && mediaType != 46) {
                    // The other types take their text from the subclass: the caption of a media
                    // message or the body of a text message. Link previews join their non-empty
                    // title, description and url with newlines. Any other class yields null and is
                    // skipped below.
                    if (message instanceof MediaMessage) {
                        text = ((MediaMessage) message).getCaption();
                    } else if (message instanceof TextMessage) {
                        text = ((TextMessage) message).getBodyText();
                    } else {
                        text = null;
                        if (message instanceof LinkPreviewMessage) {
                            LinkPreviewMessage linkPreview = (LinkPreviewMessage) message;

                            // An empty title starts the text as "" rather than null, so the length
                            // checks below can decide whether a separator is needed.
                            text = TextUtils.isEmpty(linkPreview.getTitle()) ? "" : LayoutUtils.newStringBuilder("").append(linkPreview.getTitle()).toString();

                            // Add newline if needed.

                            if (!TextUtils.isEmpty(linkPreview.getDescription())) {
                                // The separator is added only when earlier parts produced text. So
                                // an empty title with description D and url U gives "D", a
                                // newline, then "U", with no leading newline.
                                if (text.length() > 0) {
                                    text = LayoutUtils.appendLine(text, "\n");
                                }

                                text = LayoutUtils.newStringBuilder(text).append(linkPreview.getDescription()).toString();
                            }

                            // Add newline if needed.

                            if (!TextUtils.isEmpty(linkPreview.getUrl())) {
                                if (text.length() > 0) {
                                    text = LayoutUtils.appendLine(text, "\n");
                                }

                                text = LayoutUtils.newStringBuilder(text).append(linkPreview.getUrl()).toString();
                            }
                        }
                    }
                } else {
                    // For these types the text comes straight from getText, with no caption or
                    // link-preview handling.
                    text = message.getText();
                }
            }

            // Messages without text are skipped.
            if (TextUtils.isEmpty(text)) continue;

            // A fresh intro per message, appended to both builders so the two texts differ only in
            // the message bodies.
            final StringBuilder messageIntroBuilder = new StringBuilder();

            // The newline goes before every entry after the first one that produced text. The
            // check uses the clipboard builder because skipped messages append nothing to it.
            if (newClipboardTextBuilder.length() != 0) messageIntroBuilder.append('\n');

            // Headers depend on the number of messages passed in, counted before any are skipped
            // for lacking text.
            if (messages.size() > 1 && !SettingsActivity.hideInfo()) {
                messageIntroBuilder.append('[');

                // The Android DateUtils flags give an abbreviated numeric date plus the time,
                // formatted for the device locale.
                messageIntroBuilder.append(DateUtils.formatDateTime(activity, message.timestamp, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));

                messageIntroBuilder.append("] ");

                // Own messages show meManager.getMyJid() as the sender. Others show the full
                // display name of the contact looked up from the sender jid.
                if (message.key.fromMe) {
                    messageIntroBuilder.append(meManager.getMyJid());
                } else {
                    final Contact contact = contactLookup.getContact(message.getSenderJid());
                    messageIntroBuilder.append(waContactNames.getFullDisplayName(contact, -1, false));
                }

                messageIntroBuilder.append(": ");
            }

            newClipboardTextBuilder.append(messageIntroBuilder);
            copiedMessagesBuilder.append(messageIntroBuilder);
            copiedMessagesBuilder.append(text);

            // Messages with mention jids are linkified in the clipboard text and their jids are
            // collected. The plain builder always receives the raw text.
            if (message.mentionJids != null) {
                newClipboardTextBuilder.append(mentions.linkify(activity, text, message.mentionJids));
                mentionedJids.addAll(message.mentionJids);
            } else {
                newClipboardTextBuilder.append(text);
            }
        }

        final String newClipboardText = newClipboardTextBuilder.toString();

        // The message prefs hold the last copy only when it had mentions. Otherwise the three keys
        // are removed, so values from an earlier copy with mentions are not left next to the new
        // clipboard contents.
        final SharedPreferences.Editor messagePrefsEditor = sharedPreferencesFactory.getPreferences(PreferenceFiles.MESSAGE_PREFS).edit();

        if (!mentionedJids.isEmpty()) {
            messagePrefsEditor.putString("copied_message", newClipboardText);
            messagePrefsEditor.putString("copied_message_without_mentions", copiedMessagesBuilder.toString());
            messagePrefsEditor.putString("copied_message_jids", MediaFormatter.joinJids(mentionedJids));
        } else {
            messagePrefsEditor.remove("copied_message");
            messagePrefsEditor.remove("copied_message_without_mentions");
            messagePrefsEditor.remove("copied_message_jids");
        }

        // SharedPreferences.apply writes asynchronously, so setting the clipboard below does not
        // wait for the disk write.
        messagePrefsEditor.apply();

        final ClipboardManager clipboard = systemServices.getClipboardManager();

        try {
            // The clip's label and its text are both the full clipboard string.
            clipboard.setPrimaryClip(ClipData.newPlainText(newClipboardText, newClipboardText));

            // A single message gets its own confirmation string. Otherwise a plural string is
            // formatted with messages.size(), which counts every message passed in.
            if (messages.size() == 1) {
                globalUI.showMessage(R.string.message_copied, Toast.LENGTH_SHORT);
            } else {
                globalUI.showToastMessage(whatsAppLocale.formatPlural(R.plurals.messages_copied, messages.size(), messages.size()), Toast.LENGTH_SHORT);
            }
        } catch (final NullPointerException | SecurityException e) {
            Log.e("conversation/copymessage/npe", e);

            globalUI.showMessage(R.string.view_contact_unsupport, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Supplied by subclasses and may return null or an empty map. copySelectedMessages,
     * deleteSelectedMessages, forwardSelectedMessages and onActionItemClicked check for both; only
     * the map's values are used.
     */
    public abstract Map<?, ChatMessage> getSelectedMessages();

    /**
     * Returns the first value in the map's iteration order. The language throws
     * NoSuchElementException on an empty map and NullPointerException on null. Callers therefore
     * depend on the selection check in onActionItemClicked or the size checks in
     * onPrepareActionMode.
     */
    public ChatMessage getSelectedMessage() {
        return getSelectedMessages().entrySet().iterator().next().getValue();
    }

    /**
     * The base returns null, and onPrepareActionMode passes that value to mode.setSubtitle unless
     * a subclass overrides this method.
     */
    public String getSelectionText() {
        return null;
    }

    /**
     * Hides all nineteen items created in onCreateActionMode. Calling it earlier throws
     * NullPointerException, because the fields are still null then.
     */
    public void hideAllMenuItems() {
        forwardMenuItem.setVisible(false);
        deleteMenuItem.setVisible(false);
        copyMenuItem.setVisible(false);
        shareMenuItem.setVisible(false);
        cancelUploadMenuItem.setVisible(false);
        cancelDownloadMenuItem.setVisible(false);
        detailsMenuItem.setVisible(false);
        starMenuItem.setVisible(false);
        unstarMenuItem.setVisible(false);
        addToContactsMenuItem.setVisible(false);
        messageContactMenuItem.setVisible(false);
        quickReplyMenuItem.setVisible(false);
        replyPrivatelyMenuItem.setVisible(false);
        shareCrossMenuItem.setVisible(false);
        shareThirdPartyMenuItem.setVisible(false);
        labelMenuItem.setVisible(false);
        addQuickReplyMenuItem.setVisible(false);
        reportMessageMenuItem.setVisible(false);
        rateMessageMenuItem.setVisible(false);
    }

    /**
     * Copies the selected messages as a list, then ends the selection even when nothing was
     * selected.
     */
    private void copySelectedMessages() {
        final Map<?, ChatMessage> messages = getSelectedMessages();
        if (messages != null && !messages.isEmpty()) {
            copyMessages(ListUtils.toList(messages.values()), activity, globalUI, mentions, meManager, contactLookup, whatsAppLocale, systemServices, waContactNames, sharedPreferencesFactory);
        } else {
            Log.e("conversation/copyselectedessages/nothingselected");
        }

        finishSelection();
    }

    /**
     * Shows alert 13 through AlertHelper and does not call finishSelection here, unlike copy and
     * share.
     */
    public void deleteSelectedMessages() {
        final Map<?, ChatMessage> messages = getSelectedMessages();
        if (messages != null && !messages.isEmpty()) {
            AlertHelper.showAlert(activity, 13);
        } else {
            Log.e("conversation/deleteselectedessages/nothingselected");
        }
    }

    public abstract void finishSelection();

    /**
     * Checks every selected message first and stops with a toast at the first failure. It then
     * combines the whole selection into one forward intent, started with request code 2. The
     * selection is not finished here.
     */
    private void forwardSelectedMessages() {
        final Map<?, ChatMessage> messages = getSelectedMessages();
        if (messages == null || messages.isEmpty()) {
            Log.e("conversation/forwardselectedessages/nothingselected");
            return;
        }

        for (final ChatMessage message : messages.values()) {
            // Own media that hasn't finished uploading can't be forwarded, except for types 4, 5, 14 and 30.
            if (message instanceof MediaMessage
                    && ((MediaMessage) message).mediaData != null
                    && !((MediaMessage) message).mediaData.transferred
                    && message.mediaType != 4
                    && message.mediaType != 5
                    && message.mediaType != 14
                    && message.mediaType != 30
                    && message.key.fromMe
                    && !serverProps.isEnabled(ExperimentConfig.FORWARD_CHECK_FLAG)) {
                Log.w("conversation/forward/fail/unfinshed-upload");
                globalUI.showMessage(R.string.message_cannot_forward_unfinished_upload, Toast.LENGTH_SHORT);
                return;
            }

            // Call entries can't be forwarded.
            if (message.mediaType == 8 || message.mediaType == 10) {
                Log.w("conversation/forward/fail/call");
                globalUI.showMessage(R.string.message_cannot_forward_call, Toast.LENGTH_SHORT);
                return;
            }
        }

        // forwardJid ends up as the shared raw chat jid when every message comes from one chat.
        // Example: chats A, A, B give A, then A, then "". A later A keeps it "" because "" differs
        // from A.
        String forwardJid = null;
        boolean isMedia = false;
        boolean sensitive = false;
        final Set<Integer> mediaTypes = new HashSet<>();

        // Hold the longest video duration in milliseconds and the longest plain text length in the
        // selection, both passed to the intent builder.
        long maxVideoDuration = 0;
        int maxTextLength = 0;

        for (final ChatMessage message : messages.values()) {
            mediaTypes.add((int) message.mediaType);

            // The raw jid of the chat each message belongs to.
            final String messageJid = ContactUtils.getRawJid(message.key.remoteJid);

            if (forwardJid == null) {
                forwardJid = messageJid;
            } else if (!forwardJid.equals(messageJid)) {
                forwardJid = "";
            }

            if (message.mediaType == 3) {
                // The cast to long happens before the multiplication, so the product cannot
                // overflow int; 90 becomes 90000.
                long videoDuration = (long) ((MediaMessage) message).duration * 1000;
                if (videoDuration > maxVideoDuration) {
                    maxVideoDuration = videoDuration;
                }
            } else if (message.mediaType == 0) {
                // Length counts the String's UTF-16 chars, and only type 0 messages contribute to
                // it.
                int textLength = message.getText().length();

                if (textLength > maxTextLength) {
                    maxTextLength = textLength;
                }
            }

            // isMedia becomes true once any message passes canForwardMedia, and sensitive becomes
            // true once any sortOrder is at least 127.
            isMedia = isMedia || MediaTypeUtils.canForwardMedia(message, this.serverProps);
            sensitive = sensitive || (message.sortOrder >= 127);
        }

        final ForwardIntentBuilder intentBuilder = new ForwardIntentBuilder(activity);
        intentBuilder.reset();
        intentBuilder.subject = forwardJid;
        // count carries the selection size only when some message counted as media; otherwise it
        // is 0.
        intentBuilder.count = isMedia ? messages.size() : 0;
        intentBuilder.sensitive = sensitive;
        // The distinct media types collected above go into the builder's jids list, one entry per
        // type.
        intentBuilder.jids = new ArrayList<>(mediaTypes);
        intentBuilder.setDuration(maxVideoDuration);
        intentBuilder.setTextLength(maxTextLength);
        activity.startActivityForResult(intentBuilder.build(), 2);
    }

    /**
     * Hook that runs near the end of onPrepareActionMode, after the base visibility is set and
     * before menuIds.applyTo.
     */
    public abstract void prepareMenuItems(final Menu menu);

    /**
     * Shares only the first selected message, then ends the selection.
     */
    private void shareSelectedMessage() {
        userActions.startShare(activity, activityUtils, getSelectedMessage());
        finishSelection();
    }

    /**
     * Cancels only for a MediaMessage whose status compares below 2, whose mediaData is present,
     * and which sendMediaMessageManager reports as uploading. Every other case is logged or
     * toasted. The selection ends in all cases.
     */
    private void cancelMediaUpload() {
        final ChatMessage message = getSelectedMessage();

        if (!(message instanceof MediaMessage)) {
            Log.e(LayoutUtils.newStringBuilder("conversation/oncancelmediaupload wrong message type media_wa_type:").append(message.mediaType).append(" status:").append(message.status).append(" key:").append(message.key).toString());
        } else if (MessageStatus.compare(message.status, 2) >= 0) {
            // Check if while moving through the ui the message got uploaded.
            globalUI.showMessage(R.string.file_uploaded, Toast.LENGTH_SHORT);
        } else {
            final MediaMessage mediaMessage = (MediaMessage) message;

            if (mediaMessage.mediaData != null) {
                if (sendMediaMessageManager.isUploading(mediaMessage)) {
                    sendMediaMessageManager.cancelUpload(mediaMessage, true);
                } else {
                    Log.e(LayoutUtils.newStringBuilder("conversation/oncancelmediaupload upload not found media_wa_type:")
                            .append(mediaMessage.mediaType)
                            .append(" status:")
                            .append(mediaMessage.status)
                            .append(" transferring:")
                            .append(mediaMessage.mediaData.transferring)
                            .append(" transferred:")
                            .append(mediaMessage.mediaData.transferred)
                            .append(" key:")
                            .append(mediaMessage.key)
                            .toString());
                }
            } else {
                Log.e(LayoutUtils.newStringBuilder("conversation/oncancelmediaupload mediaDataV2 is null media_wa_type:").append(mediaMessage.mediaType).append(" status:").append(mediaMessage.status).append(" key:").append(mediaMessage.key).toString());
            }
        }

        finishSelection();
    }

    /**
     * Cancels through mediaDownloadManager with both flags false when media data is present, and
     * logs otherwise. The selection ends in all cases.
     */
    private void cancelMediaDownload() {
        final ChatMessage message = getSelectedMessage();

        if (message instanceof MediaMessage) {
            final MediaMessage mediaMessage = (MediaMessage) message;

            if (mediaMessage.mediaData != null) {
                mediaDownloadManager.cancelDownload(mediaMessage, false, false);
            } else {
                Log.e(LayoutUtils.newStringBuilder("conversation/oncancelmediadownload mediaDataV2 is null media_wa_type:").append(message.mediaType).append(" status:").append(message.status).append(" key:").append(message.key).toString());
            }
        } else {
            Log.e("conversation/oncancelmediadownload message is not media message");
        }

        finishSelection();
    }

    /**
     * Starts the details activity by class name. The message is identified there only by its key
     * id and the raw remote jid.
     */
    private void messageDetailsForSelectedMessage() {
        final ChatMessage message = getSelectedMessage();
        final Intent intent = new Intent().setClassName(activity.getPackageName(), "com.lanvedor.conversation.conversationrow.message.MessageDetailsActivity");
        final MessageKey key = message.key;
        intent.putExtra("key_id", key.id);
        intent.putExtra("key_remote_jid", ContactUtils.getRawJid(key.remoteJid));
        activity.startActivity(intent);

        finishSelection();
    }

    /**
     * Sends one star request with action 0 per message through wamRuntime. Only then does it end
     * the selection and queue StarTask on the workers with the same map.
     */
    private void starSelectedMessages(final Map<?, ChatMessage> messages) {
        for (final ChatMessage message : messages.values()) {
            final StarRequest request = new StarRequest();
            request.key = StarRequestFactory.buildRequest(message, deepLinkHelper);
            request.action = 0;
            wamRuntime.sendStarRequest(request, null, false);
        }

        finishSelection();
        waWorkers.execute(new StarTask(this, messages));
    }

    /**
     * Unlike starring, no per-message request is sent here. The selection ends, then UnstarTask
     * runs on the workers with the map.
     */
    private void unstarSelectedMessages(final Map<?, ChatMessage> messages) {
        finishSelection();
        waWorkers.execute(new UnstarTask(this, messages));
    }

    /**
     * Opens the contact screen built by ContactIntentBuilder for the message's recipient and
     * finishes the current activity. If no recipient jid resolves, it only logs. The selection
     * ends either way.
     */
    private void startMessageContact() {
        final ChatMessage message = getSelectedMessage();
        final UserJid userJid = GroupChatManager.getRecipientJid(message);
        if (userJid != null) {
            final Contact contact = contactLookup.getContact(userJid);
            activityUtils.startActivity(activity, new ContactIntentBuilder().build(activity, contact), activity.getClass().getSimpleName());
            activity.finish();
        } else {
            Log.e("conversation/message-contact/error no-resource");
        }

        finishSelection();
    }

    /**
     * Collects the row ids of the selected messages in map iteration order and passes them with
     * activity.getSelectedIds() to addToLabels. This handler does not end the selection.
     */
    private void addLabelsToSelectedMessages(final Map<?, ChatMessage> selectedMessages) {
        final ArrayList<ChatMessage> messages = new ArrayList<>(selectedMessages.values());
        long[] messageRowIds = new long[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            messageRowIds[i] = messages.get(i).rowId;
        }

        smbLabelsManager.addToLabels(activity.getSelectedIds(), messageRowIds);
    }

    private void sendQuickReply() {
        final ChatMessage message = getSelectedMessage();

        // Only plain text messages (type 0) can become quick replies.
        if (message.mediaType == 0) {
            // The text, linkified when the message has mention jids, is handed over with code 51.
            // Other types send nothing, but the selection still ends.
            String messageText = message.getText();

            if (!TextUtils.isEmpty(messageText) && message.mentionJids != null) {
                messageText = mentions.linkify(activity, messageText, message.mentionJids).toString();
            }

            smbQuickReplyUtils.sendQuickReply(activity, 51, messageText);
        }

        finishSelection();
    }

    /**
     * Empty in the base class. Both status-share items route here, and the boolean tells them
     * apart, so those items only act when a subclass overrides this method.
     */
    public void shareToStatus(final List<ChatMessage> selectedStatuses, boolean isFacebookShare) {

    }

    /**
     * Posts a ReportTask for the first selected message to the report session's dispatcher and
     * leaves the selection open.
     */
    private void reportSelectedMessageForSpam() {
        final ChatMessage mediaMessage = getSelectedMessage();

        companionDeviceManager.getReportSession().dispatcher.post(new ReportTask(this, mediaMessage), null);
    }

    /**
     * Shows a MessageRatingFragment dialog keyed by the raw chat jid and the message id, then ends
     * the selection.
     */
    private void rateSelectedMessage() {
        final ChatMessage mediaMessage = getSelectedMessage();

        final MessageRatingFragment fragment = new MessageRatingFragment();
        final Bundle arguments = new Bundle();
        final MessageKey key = mediaMessage.key;
        arguments.putString("jid", ContactUtils.getRawJid(key.remoteJid));
        arguments.putString("message_id", key.id);
        fragment.setArguments(arguments);
        activity.showDialogFragment(fragment);

        finishSelection();
    }

    /**
     * With a null or empty selection every click is consumed without any action. The label and
     * add-quick-reply ids are read from smbMenus at click time, the same source onCreateActionMode
     * used. Ids without a branch return false, leaving the click to the caller; these include the
     * reply, reply-privately and add-to-contacts items.
     */
    @Override
    public boolean onActionItemClicked(final SelectionActionMode mode, MenuItem item) {
        final Map<?, ChatMessage> selectedMessages = getSelectedMessages();
        if (selectedMessages == null || selectedMessages.size() == 0) {
            return true;
        }

        final int itemId = item.getItemId();
        if (itemId == R.id.menuitem_forward) {
            forwardSelectedMessages();
            return true;
        } else if (item.getItemId() == R.id.menuitem_delete) {
            deleteSelectedMessages();
            return true;
        } else if (item.getItemId() == R.id.menuitem_copy) {
            copySelectedMessages();
            return true;
        } else if (item.getItemId() == R.id.menuitem_share) {
            shareSelectedMessage();
            return true;
        } else if (item.getItemId() == R.id.menuitem_cancel_upload) {
            cancelMediaUpload();
            return true;
        } else if (item.getItemId() == R.id.menuitem_cancel_download) {
            cancelMediaDownload();
            return true;
        } else if (item.getItemId() == R.id.menuitem_details) {
            messageDetailsForSelectedMessage();
            return true;
        } else if (item.getItemId() == R.id.menuitem_star) {
            starSelectedMessages(selectedMessages);
            return true;
        } else if (item.getItemId() == R.id.menuitem_unstar) {
            unstarSelectedMessages(selectedMessages);
            return true;
        } else if (item.getItemId() == R.id.menuitem_message_contact) {
            startMessageContact();
            return true;
        } else if (item.getItemId() == this.smbMenus.getPrimaryItemId()) {
            addLabelsToSelectedMessages(selectedMessages);
            return true;
        } else if (item.getItemId() == this.smbMenus.getSecondaryItemId()) {
            sendQuickReply();
            return true;
        } else if (item.getItemId() == R.id.menuitem_share_cross) {
            if (getSelectedMessages() != null) {
                // The list is built from the map read at the top, even though
                // getSelectedMessages() was called again for the null check.
                shareToStatus(new ArrayList<>(selectedMessages.values()), true);
            }
            return true;
        } else if (item.getItemId() == R.id.menuitem_share_third_party) {
            if (getSelectedMessages() != null) {
                shareToStatus(new ArrayList<>(selectedMessages.values()), false);
            }
            return true;
        } else if (item.getItemId() == R.id.menuitem_report_message) {
            reportSelectedMessageForSpam();
            return true;
        } else if (item.getItemId() == R.id.menuitem_rate_message) {
            rateSelectedMessage();
            return true;
        }

        return false;
    }

    /**
     * Creates every item up front, each in group 0 with order 0, and stores it in its field;
     * visibility is decided later in onPrepareActionMode. The ids passed to menuIds.add here are
     * the ones applyTo handles, while forward and delete go straight into visibleIds.
     */
    @Override
    public boolean onCreateActionMode(final SelectionActionMode mode, final Menu menu) {
        this.quickReplyMenuItem = menu.add(0, R.id.menuitem_reply, 0, R.string.notification_quick_reply).setIcon(R.drawable.ic_action_reply);
        this.starMenuItem = menu.add(0, R.id.menuitem_star, 0, R.string.add_star).setIcon(R.drawable.ic_action_star);
        this.unstarMenuItem = menu.add(0, R.id.menuitem_unstar, 0, R.string.remove_star).setIcon(R.drawable.ic_action_unstar);
        this.detailsMenuItem = menu.add(0, R.id.menuitem_details, 0, R.string.info).setIcon(R.drawable.ic_action_info);
        this.deleteMenuItem = menu.add(0, R.id.menuitem_delete, 0, R.string.delete).setIcon(R.drawable.ic_action_delete);
        this.copyMenuItem = menu.add(0, R.id.menuitem_copy, 0, R.string.copy).setIcon(R.drawable.ic_action_copy);
        this.shareMenuItem = menu.add(0, R.id.menuitem_share, 0, R.string.share).setIcon(R.drawable.ic_action_share);
        this.cancelUploadMenuItem = menu.add(0, R.id.menuitem_cancel_upload, 0, R.string.cancel).setIcon(R.drawable.ic_action_cancel);
        this.cancelDownloadMenuItem = menu.add(0, R.id.menuitem_cancel_download, 0, R.string.cancel).setIcon(R.drawable.ic_action_cancel);
        this.forwardMenuItem = menu.add(0, R.id.menuitem_forward, 0, R.string.conversation_menu_forward).setIcon(R.drawable.ic_action_forward);
        this.replyPrivatelyMenuItem = menu.add(0, R.id.menuitem_reply_privately, 0, R.string.reply_privately);

        final int labelItemId = this.smbMenus.getPrimaryItemId();
        final int countStringId = this.smbStrings.getCountStringId();
        final Map<?, ChatMessage> selectedMessages = getSelectedMessages();
        // The title counts the selection size at creation time, or 0 when the map is null. The
        // icon is wrapped in a TintedDrawable built with the locale helper.
        this.labelMenuItem = menu.add(0, labelItemId, 0, this.whatsAppLocale.formatCount(countStringId, selectedMessages != null ? selectedMessages.size() : 0L)).setIcon(new TintedDrawable(this.whatsAppLocale, this.activity.getResources().getDrawable(this.smbDrawables.getIconId())));

        final int quickReplyItemId = this.smbMenus.getSecondaryItemId();
        this.addQuickReplyMenuItem = menu.add(0, quickReplyItemId, 0, this.smbStrings.getSecondaryTitle());
        this.menuIds.add(quickReplyItemId);

        this.addToContactsMenuItem = menu.add(0, R.id.menuitem_add_to_contacts, 0, R.string.add_contact);
        this.messageContactMenuItem = menu.add(0, R.id.menuitem_message_contact, 0, R.string.message_contact_name);

        this.shareThirdPartyMenuItem = menu.add(0, R.id.menuitem_share_third_party, 0, R.string.menuitem_status_share);
        this.shareCrossMenuItem = menu.add(0, R.id.menuitem_share_cross, 0, R.string.menuitem_status_share_with_fb);

        this.reportMessageMenuItem = menu.add(0, R.id.menuitem_report_message, 0, R.string.report_spam);

        this.rateMessageMenuItem = menu.add(0, R.id.menuitem_rate_message, 0, R.string.rate_message);

        this.menuIds.add(R.id.menuitem_reply_privately);
        this.menuIds.add(R.id.menuitem_add_to_contacts);
        this.menuIds.add(R.id.menuitem_message_contact);

        this.menuIds.add(R.id.menuitem_share_third_party);
        this.menuIds.add(R.id.menuitem_share_cross);

        this.menuIds.add(R.id.menuitem_report_message);
        this.menuIds.add(R.id.menuitem_rate_message);

        final Set<Integer> visibleIds = this.menuIds.visibleIds;
        visibleIds.add(R.id.menuitem_forward);
        visibleIds.add(R.id.menuitem_delete);

        return true;
    }

    /**
     * Ending the mode only logs. The item fields are not cleared and keep pointing at the old
     * menu's items until onCreateActionMode runs again.
     */
    @Override
    public void onDestroyActionMode(final SelectionActionMode mode) {
        Log.i("conversation/selectionended");
    }

    /**
     * Final, so subclasses adjust through prepareMenuItems instead. Every pass first sets delete
     * visible and the single-message items hidden, so nothing carries over from an earlier
     * selection. With a null or empty selection, forward, copy, star, unstar, label and
     * add-quick-reply keep their previous visibility, and menuIds is not applied.
     */
    @Override
    public final boolean onPrepareActionMode(final SelectionActionMode mode, final Menu menu) {
        this.deleteMenuItem.setVisible(true);

        this.shareCrossMenuItem.setVisible(false);
        this.shareThirdPartyMenuItem.setVisible(false);

        this.quickReplyMenuItem.setVisible(false);
        this.replyPrivatelyMenuItem.setVisible(false);

        this.shareMenuItem.setVisible(false);
        this.detailsMenuItem.setVisible(false);
        this.cancelUploadMenuItem.setVisible(false);
        this.cancelDownloadMenuItem.setVisible(false);
        this.addToContactsMenuItem.setVisible(false);
        this.messageContactMenuItem.setVisible(false);
        this.reportMessageMenuItem.setVisible(false);

        this.rateMessageMenuItem.setVisible(false);

        final Map<?, ChatMessage> selectedMessages = getSelectedMessages();

        if (selectedMessages != null && selectedMessages.size() != 0) {

            // With one message the star ids go through menuIds.add; with several they are removed
            // from hiddenIds.
            if (selectedMessages.size() == 1) {
                this.menuIds.add(R.id.menuitem_star);
                this.menuIds.add(R.id.menuitem_unstar);
            } else {
                this.menuIds.hiddenIds.remove(R.id.menuitem_star);
                this.menuIds.hiddenIds.remove(R.id.menuitem_unstar);
            }

            boolean cannotForward = false; // set if any selected message can't be forwarded
            boolean cannotStar = false; // set if any selected message can't be starred
            boolean cannotCopy = false; // set if any selected message can't be copied
            boolean cannotLabel = false; // set if any selected message can't be labelled

            // One pass sets four flags. Each flag latches true at the first message that fails its
            // check, and its check is skipped for later messages.
            for (final ChatMessage message : selectedMessages.values()) {
                if (!cannotStar && !MediaTypeUtils.canStar(message)) {
                    cannotStar = true;
                }

                // Subclasses of ForwardAllSelectionCallback skip this check, so forward always
                // ends up visible for them.
                if (!cannotForward && !(this instanceof ForwardAllSelectionCallback) && !MediaTypeUtils.canForward(this.serverProps, message)) {
                    cannotForward = true;
                }

                if (!cannotLabel) {
                    final byte mediaType = message.mediaType;
                    if (mediaType == 10 || mediaType == 12 || mediaType == 15 || MediaTypeUtils.isCallType(mediaType)) {
                        cannotLabel = true;
                    }
                }

                if (!cannotCopy) {
                    final byte mediaType = message.mediaType;
                    // Text messages are copyable as long as they have text.
                    if (mediaType == 0) {
                        if (!TextUtils.isEmpty(message.getText())) {
                            // This continue skips only the copy check for this message. The star,
                            // forward and label flags were already updated above, so nothing is
                            // lost.
                            continue;
                        }
                    }
                    // A text message with empty text, or any type outside this list that is not a
                    // system message, makes the whole selection uncopyable.
                    if (mediaType != 27 && mediaType != 32 && mediaType != 45 && mediaType != 46 && mediaType != 52 && !MediaTypeUtils.isSystemMessage(message)) {
                        cannotCopy = true;
                    }
                }
            }

            this.forwardMenuItem.setVisible(!cannotForward);
            this.copyMenuItem.setVisible(!cannotCopy);

            // Items that make sense for one message only are decided here; with several messages
            // they stay hidden from the reset above.
            if (selectedMessages.size() == 1) {
                final ChatMessage message = getSelectedMessage();

                this.quickReplyMenuItem.setVisible(MediaTypeUtils.canQuickReply(this.contactLookup, this.groupParticipantsManager, message));
                this.replyPrivatelyMenuItem.setVisible(MediaTypeUtils.canReplyPrivately(message) && ContactUtils.isUserJid(message.key.remoteJid) && !message.key.fromMe);
                this.shareMenuItem.setVisible(MediaTypeUtils.canShare(this.serverProps, message));
                // Details show only for own messages, except types 10 and 15, whose status
                // compares at least 4.
                this.detailsMenuItem.setVisible(message.key.fromMe && message.mediaType != 10 && message.mediaType != 15 && MessageStatus.compare(message.status, 4) >= 0);

                if (message instanceof MediaVideoItem ||
                        message instanceof MediaAudioItem ||
                        message instanceof MediaDocumentItem ||
                        message instanceof MediaGifItem ||
                        message instanceof MediaStickerItem ||
                        message instanceof MediaLocationItem ||
                        message instanceof MediaContactItem) {

                    // Upload states other than 0 and 1 leave delete visible and both cancel items
                    // hidden.
                    switch (MediaTypeUtils.getUploadState((MediaMessage) message)) {
                        case 0:
                            // If the message is uploading, then display 'cancel upload' button only and hide otherwise visible 'delete' button.
                            this.cancelUploadMenuItem.setVisible(true);
                            this.deleteMenuItem.setVisible(false);
                            break;
                        // State 1 swaps delete for cancel download in the same way.
                        case 1:
                            this.cancelDownloadMenuItem.setVisible(true);
                            this.deleteMenuItem.setVisible(false);
                            break;
                    }
                }

                // reportable is also used below to decide whether the report item's title names
                // the contact.
                final boolean reportable = this.abProps.isEnabled(535) && MediaTypeUtils.isReportable(message);
                this.reportMessageMenuItem.setVisible(reportable);

                // Rate visibility is set only when a contact exists and its verified-name level is
                // not 1. Otherwise it stays hidden from the reset at the top.
                final Contact contact = this.contactLookup.getContactForJid(message.key.remoteJid);
                if (contact != null && VerifiedNameUtils.getLevel(this.verifiedNameManager.getVerifiedName(contact.getJidAs(UserJid.class))) != 1) {
                    this.rateMessageMenuItem.setVisible(this.abProps.isEnabled(690)
                            && !message.key.fromMe
                            && message.mediaType != 8
                            && message.mediaType != 10
                            && message.mediaType != 7
                            && message.mediaType != 12
                            && message.mediaType != 15
                            && message.mediaType != 19
                            && MessageRatingUtils.canRate(message));
                }

                // Contact actions appear only in user-jid chats, for incoming messages or own
                // messages with status 6.
                if (ContactUtils.isUserJid(message.key.remoteJid) && (!message.key.fromMe || message.status == 6)) {
                    final UserJid recipientJid = GroupChatManager.getRecipientJid(message);
                    if (recipientJid != null) {

                        final Contact recipientContact = this.contactLookup.getContact(recipientJid);
                        // A recipient without a displayName gets add-to-contacts. Message-contact
                        // shows either way, with the display name in its title.
                        if (recipientContact.displayName == null) {
                            this.addToContactsMenuItem.setVisible(true);
                        }
                        this.messageContactMenuItem.setVisible(true);

                        final String contactDisplayName = this.waContactNames.getDisplayName(recipientContact, -1);
                        this.messageContactMenuItem.setTitle(this.activity.getString(R.string.message_contact_name, contactDisplayName));

                        if (reportable) this.reportMessageMenuItem.setTitle(this.activity.getString(R.string.report_spam_contact, contactDisplayName));
                    }
                }
            }

            // areAllStarred stays true only when every message is starred. For example, one
            // unstarred message among three shows star rather than unstar. cannotStar hides both
            // items.
            boolean areAllStarred = true;
            for (final ChatMessage message : selectedMessages.values()) {
                if (!message.starred) {
                    areAllStarred = false;
                    break;
                }
            }

            this.starMenuItem.setVisible(!areAllStarred && !cannotStar);
            this.unstarMenuItem.setVisible(areAllStarred && !cannotStar);
            this.labelMenuItem.setVisible(!cannotLabel);
            // Add-quick-reply needs exactly one selected message that passed the copy check.
            this.addQuickReplyMenuItem.setVisible(!cannotCopy && selectedMessages.size() == 1);

            // String.format with the locale writes the selection count in that locale's digits.
            mode.setTitle(String.format(this.whatsAppLocale.getLocale(), "%d", selectedMessages.size()));
            mode.setSubtitle(getSelectionText());

            // prepareMenuItems runs after all base visibility is set, so its changes come later.
            // menuIds.applyTo runs after both.
            prepareMenuItems(menu);

            this.menuIds.applyTo(menu, this.activity);
        }

        return true;
    }
}
