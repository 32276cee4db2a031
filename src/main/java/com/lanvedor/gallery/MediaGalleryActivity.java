/*
 * Shows one chat's media, documents, links and product messages in swipeable tabs, and acts as the
 * selection host that the tab fragments share. onCreate reads the chat from the intent, decides
 * which optional tabs exist, fills the pager in an order set by text direction, and records each
 * tab's position in the index fields. getCurrentFragment uses those indices and currentTab to find
 * the visible fragment. Multi-select state lives in selectedMessages: startSelection creates it,
 * the toggle and set methods change it, and updateSelectionTitle keeps the action mode in step.
 * The selected keys survive recreation through onSaveInstanceState and onCreate, and forwarding
 * results return through onActivityResult.
 */
package com.lanvedor.gallery;

import app.attachment.AbProps;
import app.ActionExpandListener;
import app.attachment.SelectionActionMode;
import app.ActionModeFragmentHelper;
import app.attachment.ActivityBase;
import app.attachment.ActivityHost;
import app.attachment.ActivityUtils;
import app.attachment.AlertHelper;
import com.google.android.material.appbar.AppBarLayout;
import app.attachment.CaptionLinkifier;
import app.attachment.SyncManager;
import app.attachment.ContactLookup;
import app.attachment.ColorResolver;
import app.attachment.ChatJid;
import app.attachment.ContactFilter;
import app.attachment.ContactManager;
import app.attachment.ContactNames;
import app.attachment.GlobalUi;
import app.attachment.ContactUtils;
import app.ConversationHelper;
import app.DatabaseConnection;
import app.DeleteListener;
import app.attachment.DeviceInfoHolder;
import app.attachment.DeviceServices;
import app.DialogFactory;
import app.attachment.ExecutorProvider;
import app.attachment.ExperimentConfig;
import app.attachment.ContactIntentBuilder;
import app.attachment.FragmentManagerCompat;
import app.attachment.BaseFragment;
import app.attachment.CoreMessageStore;
import app.GalleryObservers;
import app.attachment.MessageSelectionCallback;
import app.GalleryTabControllerImpl;
import app.attachment.LayoutUtils;
import app.attachment.WhatsAppLocale;
import app.MediaActivityBase;
import app.attachment.GroupChatManager;
import app.attachment.SmbStrings;
import app.attachment.ContactDataSource;
import app.MediaDialogFactory;
import app.MediaDialogHelper;
import app.attachment.SendMediaMessageManager;
import app.attachment.SmbQuickReplyUtils;
import app.attachment.MediaFormatter;
import app.MediaHelper;
import app.MediaItem;
import app.attachment.MetricsSender;
import app.attachment.ChatMessage;
import app.attachment.MediaDownloadManager;
import app.attachment.DeepLinkHelper;
import app.attachment.UserActions;
import app.attachment.SmbDrawables;
import app.attachment.SmbMenus;
import app.MediaStateHelper;
import app.attachment.GroupParticipantsManager;
import app.attachment.MediaTypeResolver;
import app.attachment.StarredMessageStore;
import app.MessageDeleteNotifier;
import app.attachment.MessageKey;
import app.MessageSender;
import app.MessageStore;
import app.attachment.ObserverRegistry;
import app.attachment.PermissionChecker;
import app.ProductStore;
import app.attachment.QuickReplyStoreManager;
import app.RowHighlighter;
import app.SearchHelper;
import app.SearchQueryListener;
import app.SearchSettings;
import app.SelectionCallbacks;
import app.SelectionCallbacksImpl;
import app.attachment.SelectionHost;
import app.SelectionMap;
import app.SelectionState;
import app.SelectionTitleListener;
import app.SettingsStore;
import app.TabPagerAdapter;
import app.TabSelectedListener;
import app.attachment.TaskScheduler;
import app.attachment.VerifiedNameManager;
import app.attachment.ViewUtils;
import app.attachment.CompanionDeviceManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Business3.R;
import com.google.android.material.tabs.TabLayout;
import com.lanvedor.jid.Jid;
import com.lanvedor.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Most SelectionHost callbacks that this screen does not act on are empty or return null, 0 or
 * false; the ones with bodies deal with selection, forwarding and observers.
 */
public class MediaGalleryActivity extends MediaActivityBase implements SelectionHost {

   public CoreMessageStore coreMessageStore;
   public MessageSelectionCallback messageSelectionCallback;
   public VerifiedNameManager verifiedNameManager;
   public StarredMessageStore starredMessageStore;
   public TaskScheduler taskScheduler;
   public SearchSettings searchSettings;
   public SearchHelper searchHelper;
   public MetricsSender metricsSender;
   public ProductStore productStore;
   public GalleryObservers galleryObservers;
   public ArrayList mediaList;
   public ChatJid chatJid;
   /**
    * Tab positions in the pager; onCreate reassigns them to match the order it used, and sets the
    * links and products indices to -1 when that tab is not added.
    */
   public int mediaTabIndex;
   /**
    * Pager position of the visible tab; compared against the index fields by getCurrentFragment
    * and onCreateOptionsMenu.
    */
   public int currentTab;
   public int documentsTabIndex;
   public int linksTabIndex;
   public int productsTabIndex;
   public String searchQuery;
   public MenuItem searchMenuItem;
   public ContactDataSource serverProps;
   public SelectionActionMode actionMode;
   /**
    * Map from MessageKey to ChatMessage; null means no selection mode is running, and
    * isSelectionActive tests exactly that.
    */
   public SelectionMap selectedMessages;
   public final SelectionCallbacks selectionCallbacks;
   public DeviceServices deviceServices;
   public ContactNames contactNames;
   public GroupChatManager groupChatManager;
   public ContactFilter contactFilter;
   public SmbQuickReplyUtils smbQuickReplyUtils;
   public SendMediaMessageManager sendMediaMessageManager;
   public DeviceInfoHolder deviceInfoHolder;
   public MediaHelper mediaHelper;
   public QuickReplyStoreManager quickReplyStoreManager;
   public ContactManager contactManager;
   public CaptionLinkifier captionLinkifier;
   public PermissionChecker permissionChecker;
   public SyncManager syncManager;
   public CompanionDeviceManager companionDeviceManager;
   public MediaDownloadManager mediaDownloadManager;
   public MessageDeleteNotifier messageDeleteNotifier;
   public DeepLinkHelper deepLinkHelper;
   public UserActions userActions;
   public SmbStrings smbStrings;
   public MessageSender messageSender;
   public MediaDialogHelper mediaDialogHelper;
   public ContactLookup contactLookup;
   public ExecutorProvider executorProvider;
   public DialogFactory dialogFactory;
   public GroupParticipantsManager groupParticipantsManager;
   public SmbMenus smbMenus;
   public SmbDrawables smbDrawables;
   public MessageStore messageStore;
   public SettingsStore settingsStore;

   /**
    * Defaults match the left-to-right layout with all four tabs present; onCreate overwrites the
    * indices once it knows which tabs exist.
    */
   public MediaGalleryActivity() {
      this.searchQuery = "";
      WhatsAppLocale locale = this.locale;
      // Placeholder helper; onCreateOptionsMenu replaces it with one built for the current chat.
      this.searchHelper = new SearchHelper(locale);
      this.mediaTabIndex = 0;
      this.documentsTabIndex = 1;
      this.linksTabIndex = 2;
      this.productsTabIndex = 3;
      this.selectionCallbacks = new SelectionCallbacksImpl(this);
   }

   /**
    * Scans the attached fragments for the one whose type matches the tab at currentTab. An absent
    * tab has index -1, which never equals a pager position, so its type is never matched. Example:
    * right-to-left with links but no products gives links 0, documents 1, media 2, so currentTab 1
    * returns the DocumentsGalleryFragment. Returns null when no matching fragment is attached yet.
    */
   public static ActionModeFragmentHelper getCurrentFragment(MediaGalleryActivity activity) {
      int tab = activity.currentTab;

      for(BaseFragment fragment : (List<BaseFragment>)activity.getAttachedFragments()) {
         if(tab == activity.mediaTabIndex && fragment instanceof MediaGalleryFragment) {
            return (ActionModeFragmentHelper)fragment;
         }

         if(tab == activity.documentsTabIndex && fragment instanceof DocumentsGalleryFragment) {
            return (ActionModeFragmentHelper)fragment;
         }

         if(tab == activity.linksTabIndex && fragment instanceof LinksGalleryFragment) {
            return (ActionModeFragmentHelper)fragment;
         }

         if(tab == activity.productsTabIndex && fragment instanceof ProductGalleryFragment) {
            return (GalleryFragmentBase)fragment;
         }
      }

      return null;
   }

   /**
    * Does nothing unless both an action mode and a selection map exist. An empty selection clears
    * the mode, which ends multi-select. Otherwise it announces the new count and invalidates the
    * mode so its title and actions are rebuilt.
    */
   public final void updateSelectionTitle() {
      SelectionActionMode mode = this.actionMode;
      if(mode != null) {
         SelectionMap selection = this.selectedMessages;
         if(selection != null) {
            if(selection.isEmpty()) {
               mode.clear();
            } else {
               WhatsAppLocale locale = this.locale;
               int count = selection.size();
               // The count is passed twice: once to pick the plural form and once to fill the
               // number in the text, e.g. 3 gives the "3 items" form.
               AlertHelper.announceSelection(this, this.deviceServices, locale.formatPlural(R.plurals.n_items_selected, count, count));
               this.actionMode.invalidate();
            }
         }
      }
   }

   @Override
   public void onStarAdded(MessageKey key) {
   }

   @Override
   public void animateStar(View starView, Drawable starDrawable) {
   }

   @Override
   public void onStarRemoved(MessageKey key) {
   }

   @Override
   public void clearSelection() {
      // Only the action mode is cleared here; selectedMessages is not reset by this method.
      SelectionActionMode mode = this.actionMode;
      if(mode != null) {
         mode.clear();
      }

   }

   @Override
   public void onMessageOpened(ChatMessage message) {
   }

   @Override
   public ConversationHelper getConversationHelper() {
      return null;
   }

   @Override
   public RowHighlighter getRowHighlighter() {
      return null;
   }

   @Override
   public int getRowStyle() {
      return 0;
   }

   @Override
   public ObserverRegistry getObserverRegistry() {
      // galleryObservers is dereferenced directly, so it must be set before fragments ask for the
      // registry.
      return this.galleryObservers.registry;
   }

   @Override
   public int getPlaybackPosition(MediaItem message) {
      return 0;
   }

   @Override
   public SelectionState getSelectionState() {
      return null;
   }

   @Override
   public ArrayList getMediaList() {
      return this.mediaList;
   }

   @Override
   public QuickReplyStoreManager getQuickReplyStoreManager() {
      return null;
   }

   @Override
   public int getMessageState(ChatMessage message) {
      return 0;
   }

   @Override
   public boolean isSelectionActive() {
      // True whenever the map exists, even if it is empty.
      return this.selectedMessages != null;
   }

   @Override
   public boolean isMessageSelected(ChatMessage message) {
      SelectionMap selection = this.selectedMessages;
      boolean selected;
      if(selection != null) {
         // Membership is looked up by the message's key, not by the ChatMessage object.
         selected = selection.containsKey(message.key);
      } else {
         selected = false;
      }

      return selected;
   }

   @Override
   public boolean isMessageHighlighted(ChatMessage message) {
      return false;
   }

   @Override
   public void onSelectionModeFinished(SelectionActionMode mode) {
      super.onSelectionModeFinished(mode);
      // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
      // colour.
      if(Build.VERSION.SDK_INT >= 21) {
         // Restores a black status bar once multi-select ends, undoing the darker colour set in
         // onSelectionModeStarted.
         this.getWindow().setStatusBarColor(ColorResolver.resolveColor(this, android.R.color.black));
      }

   }

   @Override
   public void onSelectionModeStarted(SelectionActionMode mode) {
      super.onSelectionModeStarted(mode);
      if(Build.VERSION.SDK_INT >= 21) {
         this.getWindow().setStatusBarColor(ColorResolver.resolveColor(this, R.color.action_mode_dark));
      }

   }

   @Override
   public void onMessageUpdated(ChatMessage message) {
   }

   /**
    * Adds or removes a batch of messages by key, then refreshes the title once after the loop. The
    * call is ignored when no selection exists, so it cannot start selection mode. Removing every
    * entry leads updateSelectionTitle to clear the mode.
    */
   @Override
   public void setMessagesSelected(List messages, boolean selected) {
      if(this.selectedMessages != null) {
         for(ChatMessage message : (List<ChatMessage>)messages) {
            AbstractMap selection = this.selectedMessages;
            if(selected) {
               selection.put(message.key, message);
            } else {
               selection.remove(message.key);
            }
         }

         this.updateSelectionTitle();
      }

   }

   @Override
   public void setMessageLimit(ChatMessage message, int limit) {
   }

   @Override
   public boolean isKeyActionAllowed(MessageKey key) {
      return true;
   }

   @Override
   public void startSelection(ChatMessage message) {
      GlobalUi globalUi = ((ActivityHost)this).globalUi;
      MessageDeleteNotifier messageDeleteNotifier = this.messageDeleteNotifier;
      SelectionMap previous = this.selectedMessages;
      // The map calls back into updateSelectionTitle, so changes made through the map itself also
      // refresh the action mode.
      SelectionTitleListener listener = this::updateSelectionTitle;
      this.selectedMessages = new SelectionMap(globalUi, messageDeleteNotifier, previous, listener);
      // The first message is put into the map before the action mode starts, so isSelectionActive
      // and isMessageSelected already report it while the mode is being set up.
      this.selectedMessages.put(message.key, message);
      this.actionMode = this.startSelectionMode(this.messageSelectionCallback);
      DeviceServices deviceServices = this.deviceServices;
      WhatsAppLocale locale = this.locale;
      AbstractMap selection = this.selectedMessages;
      // Announces the current size after the mode starts.
      AlertHelper.announceSelection(this, deviceServices, locale.formatPlural(R.plurals.n_items_selected, selection.size(), selection.size()));
   }

   /**
    * Returns the message's new selected state. It returns false and changes nothing when no
    * selection exists. Example: an unselected key is added and true is returned; removing the last
    * key returns false, and updateSelectionTitle then clears the mode.
    */
   @Override
   public boolean toggleSelection(ChatMessage message) {
      AbstractMap selection = this.selectedMessages;
      if(selection == null) {
         return false;
      } else {
         MessageKey key = message.key;
         boolean wasSelected = selection.containsKey(key);
         if(wasSelected) {
            this.selectedMessages.remove(key);
         } else {
            this.selectedMessages.put(key, message);
         }

         this.updateSelectionTitle();
         return !wasSelected;
      }
   }

   @Override
   public void extendPlayback(MediaItem message, long additionalTime) {
   }

   @Override
   public void onMessageViewed(ChatMessage message) {
   }

   @Override
   public void onActivityResult(int request, int result, Intent intent) {
      // Request code 2 is the forward flow; any other code goes to the base class. A non-OK result
      // for code 2 is dropped without calling super.
      if(request != 2) {
         super.onActivityResult(request, result, intent);
      } else if(result == Activity.RESULT_OK) {
         if(this.selectedMessages != null) {
            // Recipients come back as strings in the "jids" extra and are converted to ChatJid
            // values.
            List jids = ContactUtils.toJidList(ChatJid.class, intent.getStringArrayListExtra("jids"));

            // Selected messages are sorted first, then forwarded one call per message to the full
            // recipient list.
            for(ChatMessage message : (ArrayList<ChatMessage>)MediaTypeResolver.sortMessages(this.selectedMessages.values())) {
               this.userActions.forwardMessage(this.messageSender, message, jids);
            }

            // With exactly one recipient that is not a broadcast, the contact's screen is opened
            // directly; with several recipients or a broadcast, onMessagesForwarded handles the
            // result.
            if(jids.size() == 1 && !ContactUtils.isBroadcastJid((Jid)jids.get(0))) {
               this.activityServices.startActivity(this, new ContactIntentBuilder().build(this, this.contactLookup.getContact((ChatJid)jids.get(0))), this.getClass().getSimpleName());
            } else {
               this.onMessagesForwarded(jids);
            }
         } else {
            // The selection can be gone by the time the picker returns, for example after
            // onDestroy released it; the user then sees a failure message instead of a silent
            // no-op.
            Log.w("mediagallery/forward/failed");
            this.globalUi.showMessage(R.string.message_forward_failed, Toast.LENGTH_SHORT);
         }

         // The action mode is cleared in both the success and failure paths, so multi-select
         // always ends after a forward attempt.
         SelectionActionMode mode = this.actionMode;
         if(mode != null) {
            mode.clear();
         }
      }

   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      GalleryObservers observers = this.galleryObservers;
      // Both observer sets are told about the new configuration so attached views can adjust to
      // it.
      observers.observers.notifyObservers(this);
      observers.registry.notifyObservers(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AbProps abProps = ((ActivityHost)this).abProps;
      GlobalUi globalUi = ((ActivityHost)this).globalUi;
      CaptionLinkifier captionLinkifier = this.captionLinkifier;
      SmbMenus smbMenus = this.smbMenus;
      ContactManager contactManager = this.contactManager;
      ExecutorProvider executorProvider = this.executorProvider;
      SmbStrings smbStrings = this.smbStrings;
      MetricsSender metricsSender = this.metricsSender;
      ContactDataSource serverProps = this.serverProps;
      SyncManager syncManager = this.syncManager;
      UserActions userActions = this.userActions;
      SmbDrawables smbDrawables = this.smbDrawables;
      ActivityUtils activityServices = this.activityServices;
      ContactLookup contactLookup = this.contactLookup;
      DeepLinkHelper deepLinkHelper = this.deepLinkHelper;
      DeviceServices deviceServices = this.deviceServices;
      ContactNames contactNames = this.contactNames;
      WhatsAppLocale locale = this.locale;
      GroupChatManager groupChatManager = this.groupChatManager;
      ContactFilter contactFilter = this.contactFilter;
      SmbQuickReplyUtils smbQuickReplyUtils = this.smbQuickReplyUtils;
      StarredMessageStore starredMessageStore = this.starredMessageStore;
      VerifiedNameManager verifiedNameManager = this.verifiedNameManager;
      MediaDownloadManager mediaDownloadManager = this.mediaDownloadManager;
      CompanionDeviceManager companionDeviceManager = this.companionDeviceManager;
      SendMediaMessageManager sendMediaMessageManager = this.sendMediaMessageManager;
      GroupParticipantsManager groupParticipantsManager = this.groupParticipantsManager;
      DeviceInfoHolder deviceInfoHolder = this.deviceInfoHolder;
      // The action-mode callback must exist before any call to startSelectionMode, including the
      // restore at the end of this method and later startSelection calls.
      this.messageSelectionCallback = new GalleryTabControllerImpl(this, this, abProps, globalUi, captionLinkifier, smbMenus, contactManager, executorProvider, smbStrings, metricsSender, serverProps, syncManager, userActions, smbDrawables, activityServices, contactLookup, deepLinkHelper, deviceServices, contactNames, locale, groupChatManager, contactFilter, smbQuickReplyUtils, starredMessageStore, verifiedNameManager, mediaDownloadManager, companionDeviceManager, sendMediaMessageManager, groupParticipantsManager, deviceInfoHolder);
      TaskScheduler taskScheduler = this.taskScheduler;
      // The scheduler reset runs on the executor rather than the UI thread; onDestroy queues the
      // same reset.
      executorProvider.execute(() -> taskScheduler.reset());
      this.setTitle(R.string.all_media);
      this.setContentView(R.layout.media_gallery);
      Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      this.setToolbar(toolbar);
      this.getActionBarCompat().setDisplayHomeAsUpEnabled(true);
      if(Build.VERSION.SDK_INT >= 21) {
         this.findViewById(R.id.separator).setVisibility(View.GONE);
      }

      // The "jid" extra names the chat. It feeds the toolbar title, the products query, the search
      // helper and the delete dialog.
      this.chatJid = ChatJid.parse(this.getIntent().getStringExtra("jid"));
      this.setToolbarTitle(this.contactNames.getDisplayName(this.contactLookup.getContact(this.chatJid), -1, false));
      // An optional "alert" extra makes the media helper show its alert as soon as the screen
      // opens.
      if(this.getIntent().getBooleanExtra("alert", false)) {
         this.mediaHelper.showAlert(this);
      }

      ViewPager pager = (ViewPager)this.findViewById(R.id.viewpager);
      FragmentManagerCompat fragmentManager = this.getFragmentManagerCompat();
      TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
      // The "links_ready" setting is stored as text holding a number. The links tab appears only
      // when it is present and non-zero: null or "0" hide it, "1" shows it. A non-numeric value
      // makes Long.parseLong throw.
      String linksReady = this.settingsStore.store.getValue("links_ready");
      boolean hasLinks = linksReady != null && Long.parseLong(linksReady) != 0L;

      // The products tab is shown only when the chat has at least one product message or product inquiry
      boolean hasProducts = false;
      // The database is queried only when the product gallery experiment is enabled. LIMIT 1 means
      // the cursor count is only an existence test. Try-with-resources closes the cursor and then
      // the connection even if the query throws.
      if(this.serverProps.isEnabled(ExperimentConfig.PRODUCT_GALLERY)) {
         ProductStore productStore = this.productStore;
         ChatJid jid = this.chatJid;
         try(DatabaseConnection connection = productStore.databaseHelper.openConnection()) {
            try(Cursor cursor = connection.database.rawQuery("SELECT _id FROM available_message_view AS message WHERE (_id IN (SELECT message_row_id FROM message_quoted WHERE message_row_id = message._id AND key_id = \'product_inquiry\') OR message_type = \'23\' ) AND chat_row_id = ? LIMIT 1", new String[]{String.valueOf(productStore.chatIndex.getChatRowId(jid))})) {
               hasProducts = cursor.getCount() > 0;
            }
         }
      }

      // Tabs are added in reverse order when the locale check fails
      if(this.locale.isLeftToRight()) {
         // Left-to-right order is media, documents, links, products. nextIndex tracks the next
         // free position, so products land at 2 without links and at 3 with them.
         MediaGalleryFragment mediaFragment = new MediaGalleryFragment();
         String mediaTitle = this.getString(R.string.gallery_tab_media);
         adapter.fragments.add(mediaFragment);
         adapter.titles.add(mediaTitle);
         this.mediaTabIndex = 0;
         DocumentsGalleryFragment documentsFragment = new DocumentsGalleryFragment();
         String documentsTitle = this.getString(R.string.gallery_tab_documents);
         adapter.fragments.add(documentsFragment);
         adapter.titles.add(documentsTitle);
         int nextIndex = 2;
         this.documentsTabIndex = 1;
         if(hasLinks) {
            LinksGalleryFragment linksFragment = new LinksGalleryFragment();
            String linksTitle = this.getString(R.string.gallery_tab_links);
            adapter.fragments.add(linksFragment);
            adapter.titles.add(linksTitle);
            this.linksTabIndex = 2;
            nextIndex = 3;
         } else {
            this.linksTabIndex = -1;
         }

         if(hasProducts) {
            ProductGalleryFragment productsFragment = new ProductGalleryFragment();
            String productsTitle = this.getString(R.string.gallery_tab_products);
            adapter.fragments.add(productsFragment);
            adapter.titles.add(productsTitle);
            this.productsTabIndex = nextIndex;
         } else {
            this.productsTabIndex = -1;
         }
      } else {
         // Right-to-left order is the mirror image: products, links, documents, media. Media is
         // always last, so its index is the tab count minus one. Example: links but no products
         // gives links 0, documents 1, media 2.
         int nextIndex;
         if(hasProducts) {
            ProductGalleryFragment productsFragment = new ProductGalleryFragment();
            String productsTitle = this.getString(R.string.gallery_tab_products);
            adapter.fragments.add(productsFragment);
            adapter.titles.add(productsTitle);
            this.productsTabIndex = 0;
            nextIndex = 1;
         } else {
            this.productsTabIndex = -1;
            nextIndex = 0;
         }

         if(hasLinks) {
            LinksGalleryFragment linksFragment = new LinksGalleryFragment();
            String linksTitle = this.getString(R.string.gallery_tab_links);
            adapter.fragments.add(linksFragment);
            adapter.titles.add(linksTitle);
            this.linksTabIndex = nextIndex;
            ++nextIndex;
         } else {
            this.linksTabIndex = -1;
         }

         DocumentsGalleryFragment documentsFragment = new DocumentsGalleryFragment();
         String documentsTitle = this.getString(R.string.gallery_tab_documents);
         adapter.fragments.add(documentsFragment);
         adapter.titles.add(documentsTitle);
         this.documentsTabIndex = nextIndex;
         MediaGalleryFragment mediaFragment = new MediaGalleryFragment();
         String mediaTitle = this.getString(R.string.gallery_tab_media);
         adapter.fragments.add(mediaFragment);
         adapter.titles.add(mediaTitle);
         this.mediaTabIndex = nextIndex + 1;
      }

      pager.setAdapter(adapter);
      // Keeping every tab's page in memory stops ViewPager from destroying off-screen fragments
      // while the user swipes, so getCurrentFragment can find any tab.
      pager.setOffscreenPageLimit(adapter.getTabCount());
      // The pager opens on the media tab in both orders, which is the last position when
      // right-to-left.
      pager.setCurrentItem(this.mediaTabIndex, false);
      // currentTab is set by hand because the tab listener is attached only further down and does
      // not report this initial move.
      this.currentTab = this.mediaTabIndex;
      TabLayout tabs = (TabLayout)this.findViewById(R.id.tabs);
      ViewUtils.setElevation(tabs, 0);
      if(adapter.getTabCount() > 1) {
         int inactiveColor = ColorResolver.resolveColor(this, R.color.mediaGalleryTabInactive);
         int activeColor = ColorResolver.resolveColor(this, R.color.mediaGalleryTabActive);
         tabs.setTabTextColors(inactiveColor, activeColor);
         tabs.setupWithViewPager(pager);
         // The listener receives the pager so tab taps and swipes stay linked.
         tabs.setOnTabSelectedListener(new TabSelectedListener(this, pager));
      } else {
         ((AppBarLayout.LayoutParams)toolbar.getLayoutParams()).setScrollFlags(0);
         tabs.setVisibility(View.GONE);
      }

      // Restores a selection saved by onSaveInstanceState. Each saved key is looked up again, and
      // messages that no longer exist are skipped. The map is created only when the first
      // surviving message is found, so if none survive, no selection mode is started.
      if(savedInstanceState != null) {
         List savedKeys = MediaStateHelper.readMessageKeys(savedInstanceState);
         if(savedKeys != null) {
            for(MessageKey key : (List<MessageKey>)savedKeys) {
               ChatMessage message = this.messageStore.getMessage(key);
               if(message != null) {
                  SelectionMap selection = this.selectedMessages;
                  if(selection == null) {
                     GlobalUi store = ((ActivityHost)this).globalUi;
                     MessageDeleteNotifier cache = this.messageDeleteNotifier;
                     SelectionTitleListener listener = this::updateSelectionTitle;
                     selection = new SelectionMap(store, cache, selection, listener);
                     this.selectedMessages = selection;
                  }

                  selection.put(key, message);
               }
            }

            if(this.selectedMessages != null) {
               // The action mode is restarted only after all surviving messages are back in the
               // map.
               this.actionMode = this.startSelectionMode(this.messageSelectionCallback);
            }
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
      // Observers are notified here as well as in onConfigurationChanged.
      super.onCreate(savedInstanceState, persistentState);
      GalleryObservers observers = this.galleryObservers;
      observers.observers.notifyObservers(this);
      observers.registry.notifyObservers(this);
   }

   @Override
   public Dialog onCreateDialog(int id) {
      // Dialog id 13 is the delete confirmation for the selected messages; id 19 comes from
      // MediaDialogFactory; any other id goes to the base class.
      if(id != 13) {
         return id != 19 ? super.onCreateDialog(id) : MediaDialogFactory.createDialog(this, ((ActivityBase)this).activityServices, this.dialogFactory, ((ActivityHost)this).preferences);
      } else {
         AbstractMap selection = this.selectedMessages;
         // A null or empty selection logs an error and falls back to the base class rather than
         // building a delete dialog with nothing to delete.
         if(selection != null && !selection.isEmpty()) {
            Log.i(LayoutUtils.newStringBuilder("mediagallery/dialog/delete/").append(selection.size()).toString());
            Collection messages = this.selectedMessages.values();
            // The selected messages are copied into a new set, so the dialog works on a snapshot
            // that later selection changes do not alter.
            HashSet messageSet = new HashSet<>(messages);
            return AlertHelper.createDeleteDialog(this, this.globalUi, this.permissionChecker, this.executorProvider, this.systemServices, this.userActions, this.contactLookup, this.contactNames, this.locale, this.mediaDialogHelper, this.preferences, messageSet, this.chatJid, 13, new DeleteListener(this));
         } else {
            Log.e("mediagallery/dialog/delete no messages");
            return super.onCreateDialog(id);
         }
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The search helper is rebuilt for the current chat each time the menu is created, replacing
      // the one made in the constructor.
      this.searchHelper = this.searchSettings.createSearchHelper(this.chatJid);
      if(this.searchSettings.isSearchEnabled()) {
         SearchView searchView = new SearchView(this);
         TextView searchText = (TextView)searchView.findViewById(R.id.search_src_text);
         searchText.setTextColor(ColorResolver.resolveColor(this, R.color.search_text_color));
         searchView.setQueryHint(this.getString(R.string.search_hint));
         searchView.setOnQueryTextListener(new SearchQueryListener(this));
         this.searchMenuItem = menu.add(0, R.id.menuitem_search, 0, R.string.search).setIcon(MediaFormatter.getTintedDrawable(this, R.drawable.ic_action_search_teal, R.color.tealActionBarItemDrawableTint));
         this.searchMenuItem.setActionView(searchView);
         this.searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
         this.searchMenuItem.setOnActionExpandListener(new ActionExpandListener(this));
         // The index counts as ready only when search is enabled and at least 5 messages are
         // indexed.
         boolean indexReady = this.searchSettings.isSearchEnabled() && this.searchSettings.getIndexedMessageCount() >= 5L;

         MenuItem item = this.searchMenuItem;
         // Since onCreate sets currentTab to the media tab, the search item starts hidden when the
         // menu is first built.
         int tab = this.currentTab;
         // Search is hidden on the media tab, and on the products tab until enough messages are indexed
         item.setVisible(tab != this.mediaTabIndex && (tab != this.productsTabIndex || indexReady));
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The quick-reply manager is released only if one was set.
      QuickReplyStoreManager manager = this.quickReplyStoreManager;
      if(manager != null) {
         manager.destroy();
      }

      // Releasing and nulling the map ends selection state, so a late forward result takes the
      // failure path in onActivityResult.
      SelectionMap selection = this.selectedMessages;
      if(selection != null) {
         selection.release();
         this.selectedMessages = null;
      }

      ExecutorProvider executor = this.executorProvider;
      TaskScheduler scheduler = this.taskScheduler;
      // Queues the same scheduler reset that onCreate runs.
      executor.execute(() -> scheduler.reset());
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow simply closes this screen.
      if(item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Only message keys are saved, not the messages; onCreate looks each key up again in
      // messageStore. Without a selection, nothing is written.
      super.onSaveInstanceState(outState);
      AbstractMap selection = this.selectedMessages;
      if(selection != null) {
         ArrayList keys = new ArrayList<>();

         for(ChatMessage message : (Collection<ChatMessage>)selection.values()) {
            keys.add(message.key);
         }

         MediaStateHelper.writeMessageKeys(outState, keys);
      }

   }
}
