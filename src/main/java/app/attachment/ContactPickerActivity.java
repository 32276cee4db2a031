package app.attachment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.EmptyTellAFriendView;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.WaImageButton;
import com.lanvedor.components.FloatingActionButton;
import com.lanvedor.components.SelectionCheckView;
import com.lanvedor.filter.SmoothScrollLinearLayoutManager;
import com.lanvedor.jid.UserJid;
import com.lanvedor.payments.ui.PaymentInvitePickerActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactPickerActivity extends BaseListActivity {

    private static final String SELECTED_JIDS = "selected_jids";

    public int fabSize;
    public int selectedLayoutHeight;
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;
    public MenuItem searchMenuItem;
    public View selectedList;
    public View selectedItemsDivider;
    public ViewGroup warningView;
    public ListView contactListView;
    public RecyclerView selectedItemsView;
    public AbProps appProps;
    public SearchToolbarHelper searchToolbarHelper;
    public ContactManager currentUser;
    public ServerConfig serverConfig;
    public WaImageButton fab1;
    public WaImageButton fab2;
    public BlockListManager blockListManager;
    public ProfileChangeNotifier profileChangeNotifier;
    public FloatingActionButton nextButton;
    public ContactManager contactManager;
    public ContactChangeNotifier contactChangeNotifier;
    public ContactNames contactRowFormatter;
    public ContactPhotoLoader photoLoader;
    public ContactPhotos contactPhotos;
    public MultipleContactRowAdapter contactListAdapter;
    public FilterContactsTask filterTask;
    public LoadContactsTask loadTask;
    public PermissionChecker permissionChecker;
    public WhatsAppLocale appLocale;
    public BlockChangeNotifier blockChangeNotifier;
    public InviteHelper inviteHelper;
    public BackgroundExecutor backgroundExecutor;
    public String query;
    public ArrayList searchTokens;
    public List preselectedJids;
    public boolean hasWarning;
    public List<Contact> contactList = new ArrayList<>();
    public final ArrayList displayedItems = new ArrayList<>();
    public final List<Contact> selectedContacts = new ArrayList<>();
    public final SelectedContactsAdapter selectedContactsAdapter = new SelectedContactsAdapter(this);
    public boolean initialLoad = true;
    public final ContactChangeListener contactChangeListener = new ContactChangeHandler(this);
    public final ProfileChangeListener profileChangeListener = new ProfileChangeHandler(this);
    public final BlockChangeListener blockChangeListener = new BlockChangeHandler(this);

    public int getEmptyTextResId() {
        return 0;
    }

    public int getLayoutResId() {
        return R.layout.multiple_contact_picker;
    }

    public int getFab1DescriptionResId() {
        return 0;
    }

    public int getFab2DescriptionResId() {
        return 0;
    }

    public int getSelectedItemLayoutResId() {
        return R.layout.selected_contact;
    }

    public int getSelectedLayoutHeight() {
        return getResources().getDimensionPixelSize(R.dimen.selected_contacts_layout_height);
    }

    public int getSelectedListPaddingStart() {
        return 0;
    }

    public abstract int getTitleResId();

    public abstract int getMaxSelectedMessageResId();

    public abstract int getMaxContacts();

    public abstract int getSecondaryTitleResId();

    public abstract int getNextButtonDescriptionResId();

    public Drawable getFab1Icon() {
        return null;
    }

    public Drawable getFab2Icon() {
        return null;
    }

    public abstract Drawable getNextButtonIcon();

    public View getWarningView() {
        return null;
    }

    public String getWarningText() {
        return "";
    }

    public final List<UserJid> getSelectedJids() {
        List<Contact> sourceList = selectedContacts;
        int size = sourceList.size();
        ArrayList<UserJid> jids = new ArrayList<>(size);
        for (Contact contact : sourceList) {
            jids.add(contact.getJid(UserJid.class));
        }
        return jids;
    }

    // Pads the end of the selected strip by half an item when the visible items exactly fill it
    // but more are selected, so the strip shows that it can be scrolled.
    public void updateSelectedListPadding() {
        RecyclerView view = selectedItemsView;
        if (view != null) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager != null) {
                int childCount = layoutManager.getChildCount();
                View firstChild = selectedItemsView.getLayoutManager().getChildAt(0);
                if (childCount != 0 && firstChild != null) {
                    int width = selectedItemsView.getWidth();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                    int itemWidth = firstChild.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    int paddingRight = selectedItemsView.getPaddingRight();
                    // Once every selected contact is visible the strip cannot scroll, so any end
                    // padding added earlier is removed.
                    if (childCount >= selectedContacts.size()) {
                        if (paddingRight > 0) {
                            View itemsView = selectedItemsView;
                            itemsView.setPadding(itemsView.getPaddingLeft(), selectedItemsView.getPaddingTop(), 0, selectedItemsView.getPaddingBottom());
                        }
                        return;
                    }
                    int childrenWidth = childCount * itemWidth;
                    // Adds padding only when the visible children span the strip width within one
                    // item margin. Example: three items of 100px each (40px wide plus 30px margins
                    // on both sides) in a 300px strip give childrenWidth 300, so widths from 270
                    // to 330 match and the right padding becomes 50.
                    if (paddingRight == 0 && width >= childrenWidth - layoutParams.leftMargin
                            && width <= childrenWidth + layoutParams.rightMargin) {
                        View itemsView = selectedItemsView;
                        itemsView.setPadding(itemsView.getPaddingLeft(), selectedItemsView.getPaddingTop(), itemWidth >> 1, selectedItemsView.getPaddingBottom());
                    }
                }
            }
        }
    }

    public void onContactsLoaded() {}

    public void onFilterFinished() {}

    public final void startFilterTask() {
        // Only one filter runs at a time; the older filter's results would be stale.
        CancellableTask previousTask = filterTask;
        if (previousTask != null) {
            previousTask.cancel(true);
            filterTask = null;
        }
        ContactNames formatter = contactRowFormatter;
        ArrayList tokens = searchTokens;
        List<Contact> contacts = contactList;
        FilterContactsTask task = filterTask = new FilterContactsTask(formatter, this, tokens, contacts);
        backgroundExecutor.execute(task, new Void[0]);
    }

    public final void startLoadTask() {
        CancellableTask previousLoadTask = loadTask;
        if (previousLoadTask != null) {
            previousLoadTask.cancel(true);
        }
        // A running filter works on the old contact list, so it is cancelled along with the
        // previous load.
        CancellableTask previousFilterTask = filterTask;
        if (previousFilterTask != null) {
            previousFilterTask.cancel(true);
            filterTask = null;
        }
        ContactManager user = currentUser;
        ContactManager manager = contactManager;
        ContactNames formatter = contactRowFormatter;
        WhatsAppLocale locale = appLocale;
        List<Contact> selected = selectedContacts;
        LoadContactsTask task = loadTask = new LoadContactsTask(user, manager, formatter, locale, this, selected);
        backgroundExecutor.execute(task, new Void[0]);
    }

    public final void showSelectedList() {
        int fab1Margin = getResources().getDimensionPixelSize(R.dimen.selected_list_action_fab_1_margin_right);
        int fab2Margin = getResources().getDimensionPixelSize(R.dimen.selected_list_action_fab_2_margin_right);
        Animator runningHide = hideAnimator;
        // Finish a hide animation that is in progress so that both animators do not drive the
        // height at once.
        if (runningHide != null && runningHide.isRunning()) {
            hideAnimator.end();
        }
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, selectedLayoutHeight);
        heightAnimator.addUpdateListener(new HeightAnimatorUpdateListener(this));
        heightAnimator.addListener(new HeightAnimatorListener(this));
        heightAnimator.setDuration(240L);
        AnimatorSet set = showAnimatorSet = new AnimatorSet();
        if (hasActionFabs()) {
            // The buttons slide one button width plus their margin toward the end side; the sign
            // is reversed for RTL.
            int fab1Offset = (fab1Margin + fabSize) * (appLocale.isRtl() ? -1 : 1);
            ObjectAnimator fab1Animator = ObjectAnimator.ofFloat(fab1, "translationX", new float[]{fab1Offset});
            fab1Animator.setDuration(240L).setInterpolator(new DecelerateInterpolator());
            fab1Animator.setStartDelay(50L);
            int fab2Offset = (fab2Margin + fabSize) * (!appLocale.isRtl() ? 1 : -1);
            ObjectAnimator fab2Animator = ObjectAnimator.ofFloat(fab2, "translationX", new float[]{fab2Offset});
            fab2Animator.setDuration(240L).setInterpolator(new DecelerateInterpolator());
            // The buttons slide in only after the strip has reached its full height.
            showAnimatorSet.play(fab1Animator).with(fab2Animator).after(heightAnimator);
        } else {
            set.play(heightAnimator);
        }
        showAnimatorSet.start();
    }

    public final void updateEmptyView() {
        View permissionDeniedView = findViewById(R.id.contacts_empty_permission_denied);
        View emptyView = findViewById(R.id.contacts_empty);
        View noMatchesView = findViewById(R.id.search_no_matches);
        View progressView = findViewById(R.id.init_contacts_progress);
        // Precedence: no permission, then loading in progress, then no search results, then the
        // payment-invite empty text, then the default empty view.
        if (!permissionChecker.hasContactsPermission()) {
            progressView.setVisibility(View.GONE);
            permissionDeniedView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            noMatchesView.setVisibility(View.GONE);
        } else if (loadTask != null) {
            progressView.setVisibility(View.VISIBLE);
            permissionDeniedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            noMatchesView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(query)) {
            progressView.setVisibility(View.GONE);
            permissionDeniedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            noMatchesView.setVisibility(View.VISIBLE);
            ((TextView) noMatchesView).setText(getString(R.string.search_no_results, query));
        } else if (this instanceof PaymentInvitePickerActivity) {
            progressView.setVisibility(View.GONE);
            permissionDeniedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            noMatchesView.setVisibility(View.VISIBLE);
            ((TextView) noMatchesView).setText(getString(getEmptyTextResId(), query));
        } else {
            progressView.setVisibility(View.GONE);
            permissionDeniedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            noMatchesView.setVisibility(View.GONE);
        }
        int size = selectedContacts.size();
        updateSubtitle(size);
        updateNextButtonVisibility(size);
    }

    public final void updateWarningVisibility() {
        if (selectedList.getVisibility() != 0 && hasWarning) {
            warningView.setVisibility(View.VISIBLE);
            return;
        }
        warningView.setVisibility(View.GONE);
    }

    public abstract void onNextButtonClicked();

    public void updateNextButtonVisibility(final int count) {
        // The button is hidden only when there is nothing to show or pick; otherwise it stays in
        // its current state unless showNextButton allows showing it.
        if (contactList.isEmpty() && selectedContacts.isEmpty()) {
            nextButton.hide(true);
        } else if (showNextButton()) {
            nextButton.show(true);
            return;
        }
    }

    public void updateSubtitle(final int count) {
        ActionBarController actionBar = getActionBarController();
        int maxContacts = getMaxContacts();
        // A limit of Integer.MAX_VALUE means there is no limit, so the subtitle shows "n selected"
        // instead of "n of m".
        Assertions.checkArgument(maxContacts > 0, "Max contacts must be positive");
        if (maxContacts == Integer.MAX_VALUE) {
            actionBar.setSubtitle(appLocale.getPluralString(R.plurals.n_contacts_selected, count, count));
            return;
        }
        actionBar.setSubtitle(appLocale.getPluralString(R.plurals.n_of_m_contacts_selected, count, count, maxContacts));
    }

    public void bindContactRow(final MultipleContactRowHolder holder, final Contact contact) {
        ContactPhotoLoader loader = photoLoader;
        if (loader != null) {
            loader.loadPhoto(contact, holder.photo);
        }
        ContactNameLabel nameLabel = holder.nameLabel;
        nameLabel.bind(contact, -1, searchTokens);
        // Blocked contacts are drawn as blocked unless they are already selected, so selected
        // contacts keep the normal look.
        if (blockListManager.isBlocked(contact.getJid(UserJid.class)) && !contact.selected) {
            holder.showUnblockHint();
        } else {
            TextEmojiLabel label;
            if (contact.status != null && shouldShowSubtitle()) {
                label = holder.statusLabel;
                label.setVisibility(View.VISIBLE);
                label.setEmojiText(contact.status);
            } else {
                label = holder.statusLabel;
                label.setVisibility(View.GONE);
            }
            holder.photo.setAlpha(1.0f);
            String status = contact.status;
            label.setEmojiText(status == null ? "" : status);
            label.setTypeface(null, Typeface.NORMAL);
            label.setTextColor(Colors.getColor(this, R.color.list_item_subtitle));
            int titleColor = Colors.getColor(this, R.color.list_item_title);
            nameLabel.textView.setTextColor(titleColor);
            holder.selectionCheck.setChecked(contact.selected, false);
        }

        View rowContainer = holder.rowContainer;
        rowContainer.setOnClickListener(new ContactRowClickListener(this, contact, holder));

        // Fade rows that can no longer be selected once the maximum is reached
        if (getMaxContacts() == selectedContacts.size() && !contact.selected) {
            rowContainer.setAlpha(0.38f);
        } else {
            rowContainer.setAlpha(1.0f);
        }

        // The tag lets toggleContactSelection and showMaxContactsReached find this row's check
        // view by its contact.
        holder.selectionCheck.setTag(contact);
    }

    public void toggleContactSelection(final Contact contact) {
        SelectionCheckView checkView = (SelectionCheckView) contactListView.findViewWithTag(contact);
        // A blocked contact that is not selected has no checkbox shown, so its check view is not
        // updated.
        if (blockListManager.isBlocked(contact.getJid(UserJid.class)) && !contact.selected) {
            checkView = null;
        }
        boolean othersChanged = false;
        boolean added;
        if (contact.selected) {
            contact.selected = false;
            added = false;
        } else {
            int maxContacts = getMaxContacts();
            if (selectedContacts.size() == maxContacts) {
                showMaxContactsReached(contact);
                return;
            }
            // Clears any search text after a selection so the full list is shown again.
            TextView searchText = (TextView) findViewById(R.id.search_holder).findViewById(R.id.search_src_text);
            if (searchText != null) {
                searchText.setText("");
            }
            contact.selected = true;
            added = true;
        }
        // Stays -1, so fab2 shifts by the same amount as fab1 when the strip hides.
        int direction = -1;
        List<Contact> list = selectedContacts;
        updateList: {
            if (added) {
                if (list.add(contact)) {
                    selectedContactsAdapter.notifyItemInserted(list.size() - 1);
                    // Reaching the limit changes the alpha of every unselected row, so the whole
                    // list is redrawn, not just this item.
                    if (getMaxContacts() == list.size()) {
                        contactListAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // The removed object may not be the instance that was added; a reload can create a
                // new Contact for the same jid. If no match is found by identity or by jid, the
                // list is left as it is.
                int index = list.indexOf(contact);
                if (index < 0) {
                    // Fall back to matching by jid
                    index = 0;
                    while (true) {
                        if (index >= list.size()) {
                            break updateList;
                        }
                        if (JidUtils.areEqual(contact.getRawJid(), list.get(index).getRawJid())) {
                            if (index >= 0) {
                                break;
                            }
                            break updateList;
                        }
                        index++;
                    }
                }
                // Read the size before removing, because a full list faded the unselected rows,
                // and they must be redrawn once a slot frees up.
                boolean wasFull = getMaxContacts() == list.size();
                list.remove(index);
                if (wasFull) {
                    contactListAdapter.notifyDataSetChanged();
                }
                selectedContactsAdapter.notifyItemRemoved(index);
            }
        }
        updateSelectedListPadding();
        if (checkView != null) {
            checkView.setChecked(contact.selected, true);
        }
        updateSelectedList: {
            if (list.isEmpty()) {
                // With no warning, the strip collapses with an animation. With a warning, the
                // strip is hidden at once and the warning takes its place, with the list moved
                // back to the top.
                if (!hasWarning) {
                    Animator runningShow = showAnimatorSet;
                    // A show animation that is still running would fight the hide animation, so it
                    // is jumped to its end first.
                    if (runningShow != null && runningShow.isRunning()) {
                        showAnimatorSet.end();
                    }
                    (hideAnimator = ValueAnimator.ofInt(selectedLayoutHeight, 0)).addUpdateListener(new HeightAnimatorUpdateListener(this));
                    hideAnimator.addListener(new HeightAnimatorListener(this));
                    hideAnimator.setDuration(240L);
                    int fab1Margin = getResources()
                            .getDimensionPixelSize(R.dimen.selected_list_action_fab_1_margin_right);
                    int fab2Margin = getResources()
                            .getDimensionPixelSize(R.dimen.selected_list_action_fab_2_margin_right);
                    if (hasActionFabs()) {
                        // Undoes the slide applied in showSelectedList, with the sign flipped for
                        // RTL, so the buttons return off-screen.
                        int fab1Offset = (fabSize + fab1Margin) * (appLocale.isRtl() ? 1 : -1);
                        View fab1View = fab1;
                        fab1View.setTranslationX(fab1View.getTranslationX() + fab1Offset);
                        int fab2Offset = (fabSize + fab2Margin) * (appLocale.isRtl() ? 1 : direction);
                        View fab2View = fab2;
                        fab2View.setTranslationX(fab2View.getTranslationX() + fab2Offset);
                    }
                    hideAnimator.start();
                } else {
                    selectedList.setVisibility(View.INVISIBLE);
                    updateWarningVisibility();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contactListView.getLayoutParams();
                    layoutParams.topMargin = 0;
                    contactListView.setLayoutParams(layoutParams);
                }
            } else {
                // If the strip is already open and not closing, the only thing to do is scroll to
                // the newly added item; otherwise the strip is shown again.
                if (selectedList.getVisibility() == 0) {
                    Animator runningHide = hideAnimator;
                    if (runningHide == null || !runningHide.isRunning()) {
                        if (contact.selected) {
                            selectedItemsView.smoothScrollToPosition(list.size() - 1);
                        }
                        break updateSelectedList;
                    }
                }
                // The warning and the strip share the space at the top. Showing the strip hides
                // the warning and pushes the list down by the strip height.
                if (warningView.getVisibility() == 0) {
                    warningView.setVisibility(View.GONE);
                    int height = selectedLayoutHeight;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contactListView.getLayoutParams();
                    layoutParams.topMargin = height;
                    contactListView.setLayoutParams(layoutParams);
                    selectedList.setVisibility(View.VISIBLE);
                }
                showSelectedList();
            }
        }
        int size = list.size();
        updateSubtitle(size);
        updateNextButtonVisibility(size);
        // Keep other entries for the same contact in sync with the toggled one
        for (Contact other : contactList) {
            if (other != contact && JidUtils.areEqual(contact.getRawJid(), other.getRawJid())) {
                other.selected = contact.selected;
                othersChanged = true;
            }
        }
        if (othersChanged) {
            contactListAdapter.notifyDataSetChanged();
        }
    }

    public void onContactSelected(Contact contact) {}

    public void showMaxContactsReached(Contact contact) {
        SelectionCheckView checkView = (SelectionCheckView) contactListView.findViewWithTag(contact);
        int maxContacts = getMaxContacts();
        showMessage(appLocale.getPluralString(getMaxSelectedMessageResId(), maxContacts, maxContacts));
        if (checkView != null) {
            // Undoes the visual check from the tap that went over the limit.
            checkView.setChecked(false, false);
        }
    }

    public void filterContacts(String query) {
        this.query = query;
        // An empty token list is stored as null, so the filter and the name highlighting treat it
        // as no query.
        if ((searchTokens = SearchTokenizer.tokenize(query, appLocale)).isEmpty()) {
            searchTokens = null;
        }
        startFilterTask();
    }

    public void syncContacts(final ArrayList contacts) {
        contactManager.syncManager.syncContacts(contacts, 1, false, false);
    }

    public boolean shouldShowFastScroll() {
        return true;
    }

    public boolean hasActionFabs() {
        return false;
    }

    public boolean shouldShowSubtitle() {
        return true;
    }

    public boolean showNextButton() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Touch dispatch can throw IllegalArgumentException; the event is dropped instead of
        // crashing the activity.
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (searchToolbarHelper.isSearchShown()) {
            searchToolbarHelper.hideSearch(true);
            return;
        }
        finish();
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Contact pressedContact = (Contact) getListView().getItemAtPosition(menuInfo.position);
        // Item id 0 is the unblock entry added in onCreateContextMenu.
        if (item.getItemId() != 0) {
            return super.onContextItemSelected(item);
        }
        blockListManager.unblock(this, null, pressedContact.getJid(UserJid.class));
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(getLayoutResId(), null));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);
        ActionBarController actionBar = getActionBarController();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        photoLoader = contactPhotos.createLoader(this);
        WhatsAppLocale locale = appLocale;
        View searchHolder = findViewById(R.id.search_holder);
        SearchQueryListener queryListener = new SearchQueryListener(this);
        searchToolbarHelper = new SearchToolbarHelper(this, locale, searchHolder, toolbar, queryListener);
        setTitle(getTitleResId());
        (contactListView = getListView()).setFastScrollAlwaysVisible(shouldShowFastScroll());
        contactListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        List<Contact> list = selectedContacts;
        // The selection is rebuilt here. After recreation it comes from the saved jids; jids with
        // no known contact are skipped.
        list.clear();
        if (savedInstanceState != null) {
            List<UserJid> jids = JidUtils.toJidList(UserJid.class,
                    savedInstanceState.getStringArrayList(SELECTED_JIDS));
            if (!jids.isEmpty()) {
                for (UserJid jid : jids) {
                    Contact contact = contactManager.getContact(jid);
                    if (contact != null) {
                        contact.selected = true;
                        list.add(contact);
                    }
                }
            }
        } else {
            // On first launch, jids preselected by the caller are kept for the load task to apply.
            preselectedJids = JidUtils.toJidList(UserJid.class, getIntent().getStringArrayListExtra("selected"));
        }
        // Loading starts before the views below are set up, so the callbacks must not assume the
        // load finishes first.
        startLoadTask();
        selectedItemsDivider = findViewById(R.id.selected_items_divider);
        selectedItemsView = (RecyclerView) findViewById(R.id.selected_items);
        fabSize = getResources().getDimensionPixelSize(R.dimen.selected_contacts_list_action_fab_size);
        selectedItemsView.setPadding(getSelectedListPaddingStart(), selectedItemsView.getPaddingTop(), selectedItemsView.getPaddingRight(), selectedItemsView.getPaddingBottom());
        boolean withFabs = hasActionFabs();
        if (withFabs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectedItemsView.getLayoutParams();
            int fabMargin = getResources()
                    .getDimensionPixelSize(R.dimen.selected_contact_list_with_fab_margin_right);
            if (appLocale.isRtl()) {
                layoutParams.rightMargin = fabMargin;
            } else {
                layoutParams.leftMargin = fabMargin;
            }
            selectedItemsView.setLayoutParams(layoutParams);
        }
        int topOffset = getResources().getDimensionPixelSize(R.dimen.selected_contacts_top_offset);
        selectedItemsView.addItemDecoration(new SelectedItemDecoration(topOffset));
        LinearLayoutManager manager = new SmoothScrollLinearLayoutManager();
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedItemsView.setLayoutManager(manager);
        selectedItemsView.setAdapter(selectedContactsAdapter);
        selectedItemsView.setItemAnimator(new SelectedItemAnimator());
        contactListView.setOnScrollListener(new ContactListScrollListener(this));
        contactListView.setFastScrollEnabled(true);
        contactListView.setScrollbarFadingEnabled(true);
        boolean layoutRtl = appLocale.isLayoutRtl();
        View listView = contactListView;
        if (layoutRtl) {
            listView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            contactListView.setPadding(getResources().getDimensionPixelSize(R.dimen.contact_list_padding_right), 0,
                    getResources().getDimensionPixelSize(R.dimen.contact_list_padding_left), 0);
        } else {
            listView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
            contactListView.setPadding(getResources().getDimensionPixelSize(R.dimen.contact_list_padding_left), 0,
                    getResources().getDimensionPixelSize(R.dimen.contact_list_padding_right), 0);
        }
        contactListView.setOnItemClickListener(new ContactSelectionItemClickListener(this));
        // The strip starts hidden at its full height; the show and hide animators animate between
        // 0 and this height.
        selectedLayoutHeight = getSelectedLayoutHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) (selectedList = findViewById(R.id.selected_list))
                .getLayoutParams();
        layoutParams.height = selectedLayoutHeight;
        selectedList.setLayoutParams(layoutParams);
        selectedList.setVisibility(View.INVISIBLE);
        fab1 = (WaImageButton) findViewById(R.id.selected_list_action_fab_1);
        fab2 = (WaImageButton) findViewById(R.id.selected_list_action_fab_2);
        if (!withFabs) {
            fab1.setVisibility(View.GONE);
            fab2.setVisibility(View.GONE);
        } else {
            fab1.setVisibility(View.VISIBLE);
            fab2.setVisibility(View.VISIBLE);
            fab1.setImageDrawable(getFab1Icon());
            fab2.setImageDrawable(getFab2Icon());
            fab1.setContentDescription(getString(getFab1DescriptionResId()));
            fab2.setContentDescription(getString(getFab2DescriptionResId()));
            fab1.setOnClickListener(new Fab1ClickListener(this));
            fab2.setOnClickListener(new Fab2ClickListener(this));
            // The negative end margin places the buttons off-screen until showSelectedList slides
            // them in.
            ViewUtils.setMargins(appLocale, fab1, 0, topOffset, -fabSize, topOffset);
            ViewUtils.setMargins(appLocale, fab2, 0, topOffset, -fabSize, topOffset);
            selectedItemsView.postDelayed(new SelectedListLayoutRunnable(this), 200L);
        }
        warningView = (ViewGroup) findViewById(R.id.warning);
        View customWarningView = getWarningView();
        if (customWarningView != null) {
            hasWarning = true;
            warningView.removeAllViews();
            warningView.addView(customWarningView);
        } else {
            String warningText = getWarningText();
            // A warning is shown only when the subclass supplies a custom view or non-empty text.
            hasWarning = !TextUtils.isEmpty(warningText);
            ((TextView) findViewById(R.id.warning_text)).setText(warningText);
        }
        updateWarningVisibility();
        ArrayList items = displayedItems;
        setListAdapter(contactListAdapter = new MultipleContactRowAdapter(this, this, items));
        FloatingActionButton button = nextButton = (FloatingActionButton) findViewById(R.id.next_btn);
        if (showNextButton()) {
            button.setImageDrawable(getNextButtonIcon());
            nextButton.setContentDescription(getString(getNextButtonDescriptionResId()));
            nextButton.setOnClickListener(new NextButtonClickListener(this));
        }
        ((EmptyTellAFriendView) findViewById(R.id.contacts_empty)).setInviteButtonClickListener(new InviteClickListener(this));
        findViewById(R.id.button_open_permission_settings).setOnClickListener(new OpenPermissionSettingsClickListener(this));
        registerForContextMenu(contactListView);
        updateEmptyView();
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Contact pressedContact = (Contact) getListView().getItemAtPosition(info.position);
        // A context menu is shown only for blocked contacts, offering to unblock them.
        if (!blockListManager.isBlocked(pressedContact.getJid(UserJid.class))) {
            return;
        }
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.add(0, 0, 0, getString(R.string.block_list_menu_unblock, contactRowFormatter.getDisplayName(pressedContact, -1, false)));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        (searchMenuItem = menu.add(0, R.id.menuitem_search, 0, R.string.search).setIcon(R.drawable.ic_action_search))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // There is nothing to search in an empty list, so the search item is hidden.
        searchMenuItem.setVisible(!contactList.isEmpty());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contactList.clear();
        displayedItems.clear();
        ContactPhotoLoader loader = photoLoader;
        if (loader != null) {
            loader.stop();
            photoLoader = null;
        }
        // Pending tasks are cancelled so they do not deliver results to a destroyed activity.
        CancellableTask runningLoadTask = loadTask;
        if (runningLoadTask != null) {
            runningLoadTask.cancel(true);
            loadTask = null;
        }
        CancellableTask runningFilterTask = filterTask;
        if (runningFilterTask != null) {
            runningFilterTask.cancel(true);
            filterTask = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuitem_search) {
            onSearchRequested();
        } else if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Change listeners are active only while the activity is resumed. onResume redraws the
        // list to pick up changes made while it was paused.
        contactChangeNotifier.unregister(contactChangeListener);
        profileChangeNotifier.unregister(profileChangeListener);
        blockChangeNotifier.unregister(blockChangeListener);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        searchToolbarHelper.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        contactChangeNotifier.register(contactChangeListener);
        profileChangeNotifier.register(profileChangeListener);
        blockChangeNotifier.register(blockChangeListener);
        contactListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List<Contact> list = selectedContacts;
        // Nothing is saved when no contact is selected; onCreate then reads a missing key.
        if (!list.isEmpty()) {
            int size = list.size();
            ArrayList<UserJid> jids = new ArrayList<>(size);
            for (Contact contact : list) {
                jids.add(contact.getJid(UserJid.class));
            }
            outState.putStringArrayList(SELECTED_JIDS, JidUtils.toRawStringList(jids));
        }
        searchToolbarHelper.saveState(outState);
    }

    @Override
    public boolean onSearchRequested() {
        searchToolbarHelper.showSearch();
        return false;
    }
}
