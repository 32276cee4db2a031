/*
 * Feeds the quick reply settings list: one row per draft in items, followed by a single FAQ
 * footer. Item rows show the shortcut and then either the message text or up to the media-slot
 * count of thumbnails with a "+n" overflow, plus a keyword line. Their background reflects the
 * activity's selectedPositions set. toggleSelection flips a position in that shared set, repaints
 * the row, and updates or clears the action bar title. The settings activity also reads that set
 * for deletion.
 */
package app.attachment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Business3.R;
import com.facebook.redex.ViewOnClickEBaseShape0S0301000_I1;
import com.lanvedor.FAQTextView;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.quickreply.QuickReplySettingsActivity;
import com.lanvedor.quickreply.QuickReplySettingsMediaListView;
import com.lanvedor.quickreply.QuickReplySettingsMediaListViewItem;

import java.util.List;
import java.util.Set;

public class QuickReplySettingsAdapter extends RecyclerListAdapter {
    /**
     * When null, only the footer row exists.
     */
    public List items;
    public final QuickReplySettingsActivity settingsActivity;

    public QuickReplySettingsAdapter(QuickReplySettingsActivity quickReplySettingsActivity) {
        this.settingsActivity = quickReplySettingsActivity;
    }

    @Override // RecyclerListAdapter
    public int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 1;
        }
        // One extra row for the footer
        return list.size() + 1;
    }

    @Override // RecyclerListAdapter
    public int getItemViewType(int i) {
        List list = this.items;
        if (list == null || i >= list.size()) {
            return 1;
        }
        return 0;
    }

    @Override // RecyclerListAdapter
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        QuickReplySettingsActivity quickReplySettingsActivity = this.settingsActivity;
        LayoutInflater layoutInflater = quickReplySettingsActivity.getLayoutInflater();
        if (i == 0) {
            inflate = layoutInflater.inflate(R.layout.quick_reply_settings_item, viewGroup, false);
            return new QuickReplySettingsItemViewHolder(inflate);
        } else {
            inflate = layoutInflater.inflate(R.layout.faq_learn_more_footer, viewGroup, false);
            FAQTextView fAQTextView = (FAQTextView) inflate.findViewById(R.id.faq_learn_more_footer_text);
            SpannableStringBuilder slash = new SpannableStringBuilder("/");
            // Bolds the single "/" character (StyleSpan 1 is bold; flag 33 is exclusive-exclusive)
            // before it is inserted into the footer text.
            slash.setSpan(new StyleSpan(1), 0, 1, 33);
            fAQTextView.setEducationTextFromArticleID(MediaFormatter.formatSpannable(quickReplySettingsActivity.getString(R.string.settings_smb_quick_reply_settings_footer_text), slash), "26000101");
            return new QuickReplySettingsFooterViewHolder(inflate);
        }
    }

    @Override // RecyclerListAdapter
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        int visibility;
        Drawable drawable;
        // Every holder must be a QuickReplySettingsViewHolder or this cast throws, but only item
        // holders are bound.
        QuickReplySettingsViewHolder quickReplySettingsViewHolder = (QuickReplySettingsViewHolder) viewHolder;
        if (quickReplySettingsViewHolder instanceof QuickReplySettingsItemViewHolder) {
            // The position indexes items directly, because the footer comes last rather than
            // first.
            QuickReplyDraft quickReplyDraft = (QuickReplyDraft) this.items.get(i);
            QuickReplySettingsItemViewHolder quickReplySettingsItemViewHolder = (QuickReplySettingsItemViewHolder) quickReplySettingsViewHolder;
            quickReplySettingsItemViewHolder.titleView.setEmojiText(LayoutUtils.newStringBuilder("/").append(quickReplyDraft.shortcut).toString());
            String message = quickReplyDraft.message;
            // Text wins over media; media slots are filled only when the message is empty.
            if (!TextUtil.isEmpty(message)) {
                quickReplySettingsItemViewHolder.contentView.setVisibility(View.VISIBLE);
                quickReplySettingsItemViewHolder.mediaView.setVisibility(View.GONE);
                TextEmojiLabel textEmojiLabel = quickReplySettingsItemViewHolder.contentView;
                QuickReplySettingsActivity quickReplySettingsActivity = this.settingsActivity;
                textEmojiLabel.setEmojiText(MediaFormatter.formatText(quickReplySettingsActivity.systemServices, quickReplySettingsActivity.deviceInfo, message));
            } else {
                List list = quickReplyDraft.media;
                if (list != null && list.size() > 0) {
                    quickReplySettingsItemViewHolder.contentView.setVisibility(View.GONE);
                    quickReplySettingsItemViewHolder.mediaView.setVisibility(View.VISIBLE);
                    QuickReplySettingsMediaListView quickReplySettingsMediaListView = quickReplySettingsItemViewHolder.mediaView;
                    QuickReplySettingsActivity quickReplySettingsActivity2 = this.settingsActivity;
                    if (list != null && !list.isEmpty()) {
                        // Each thumbnail is a quarter of the screen width
                        int screenWidth = ScreenUtils.getScreenWidth(quickReplySettingsMediaListView.getContext()) >> 2;
                        // Every fixed slot is visited. Slots past the media count become
                        // INVISIBLE, so they still take up space.
                        for (int i3 = 0; i3 < quickReplySettingsMediaListView.mediaItems.length; i3++) {
                            if (i3 < list.size()) {
                                quickReplySettingsMediaListView.mediaItems[i3].setVisibility(View.VISIBLE);
                                QuickReplySettingsMediaListViewItem quickReplySettingsMediaListViewItem = quickReplySettingsMediaListView.mediaItems[i3];
                                boolean hasFilePath = !TextUtil.isEmpty(((QuickReplyMedia) list.get(i3)).filePath);
                                int length = quickReplySettingsMediaListView.mediaItems.length;
                                // The last slot only keeps its frame when no media overflows it
                                boolean keepsFrame = false;
                                // With 4 slots and 4 media, every slot keeps a frame; with 6
                                // media, the last slot gets none here and is framed again after
                                // the loop.
                                if (i3 != length - 1 || length == list.size()) {
                                    keepsFrame = true;
                                }
                                View overlayView = quickReplySettingsMediaListViewItem.overlayView;
                                // Media with a file path get the overlay and the shaded frame
                                // variant.
                                if (hasFilePath) {
                                    visibility = View.VISIBLE;
                                } else {
                                    visibility = View.GONE;
                                }
                                overlayView.setVisibility(visibility);
                                FrameLayout frameLayout = quickReplySettingsMediaListViewItem.frame;
                                if (keepsFrame) {
                                    Resources resources = quickReplySettingsMediaListViewItem.getResources();
                                    int frameRes = R.drawable.quick_reply_list_item_frame;
                                    if (hasFilePath) {
                                        frameRes = R.drawable.quick_reply_list_item_frame_shades;
                                    }
                                    drawable = resources.getDrawable(frameRes);
                                } else {
                                    drawable = null;
                                }
                                frameLayout.setForeground(drawable);
                                QuickReplyMedia quickReplyMedia = (QuickReplyMedia) list.get(i3);
                                QuickReplyThumbnailRequest thumbnailRequest = new QuickReplyThumbnailRequest(quickReplySettingsActivity2.filterManager, screenWidth, quickReplyMedia);
                                ImageView imageView = quickReplySettingsMediaListView.mediaItems[i3].imageView;
                                String key = thumbnailRequest.getCacheKey();
                                quickReplySettingsActivity2.thumbLoader.load(thumbnailRequest, new QuickReplyThumbnailCallback(imageView, key));
                            } else {
                                quickReplySettingsMediaListView.mediaItems[i3].setVisibility(View.INVISIBLE);
                            }
                        }
                        if (list.size() > quickReplySettingsMediaListView.mediaItems.length) {
                            quickReplySettingsMediaListView.overflowCountView.setVisibility(View.VISIBLE);
                            // The label shows the number of media beyond the slots, such as +2 for
                            // 6 media in 4 slots.
                            quickReplySettingsMediaListView.overflowCountView.setText(quickReplySettingsMediaListView.getContext().getString(R.string.plus_n, Integer.valueOf(list.size() - quickReplySettingsMediaListView.mediaItems.length)));
                            // Restores a plain frame on slot 3 after the loop left it without one.
                            quickReplySettingsMediaListView.mediaItems[3].setForeground(quickReplySettingsMediaListView.getResources().getDrawable(R.drawable.quick_reply_list_item_frame));
                        } else {
                            quickReplySettingsMediaListView.overflowCountView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            List keywords = quickReplyDraft.attributes;
            if (keywords == null || keywords.isEmpty()) {
                quickReplySettingsItemViewHolder.keywordsView.setVisibility(View.GONE);
            } else {
                quickReplySettingsItemViewHolder.keywordsView.setVisibility(View.VISIBLE);
                StringBuilder keywordsBuilder = new StringBuilder();
                for (String keyword : (List<String>) keywords) {
                    keywordsBuilder.append(keyword);
                    // Every keyword is followed by " • ", and the final one is trimmed below.
                    keywordsBuilder.append(" \u2022 ");
                }
                if (keywordsBuilder.length() > 0) {
                    // Cuts the last three characters, the trailing " • ": ["a","b"] becomes "a •
                    // b".
                    String substring = keywordsBuilder.substring(0, keywordsBuilder.length() - 3);
                    quickReplySettingsItemViewHolder.keywordsView.setEmojiText(substring);
                }
            }
            // The background is set in both cases, so a reused row never keeps a stale highlight.
            boolean contains = this.settingsActivity.selectedPositions.contains(Integer.valueOf(i));
            View view2 = quickReplySettingsViewHolder.itemView;
            if (contains) {
                view2.setBackgroundResource(R.color.quick_reply_settings_row_selection);
            } else {
                view2.setBackgroundResource(0);
            }
            // Click and long-click handlers both receive this adapter, the holder and the
            // position; the click handler also gets the draft and case 1.
            quickReplySettingsItemViewHolder.itemView.setOnClickListener(new ViewOnClickEBaseShape0S0301000_I1(this, quickReplySettingsViewHolder, quickReplyDraft, i, 1));
            quickReplySettingsItemViewHolder.itemView.setOnLongClickListener(new QuickReplyLongClickListener(this, quickReplySettingsViewHolder, i));
        }
    }

    /**
     * Toggles position i in the activity's shared selection set and repaints only this row. When
     * the set becomes empty, the action bar controller is cleared; otherwise its title shows the
     * locale-formatted count, such as "2" after selecting two rows.
     */
    public void toggleSelection(QuickReplySettingsViewHolder quickReplySettingsViewHolder, int i) {
        QuickReplySettingsActivity quickReplySettingsActivity = this.settingsActivity;
        Set set = quickReplySettingsActivity.selectedPositions;
        Integer valueOf = Integer.valueOf(i);
        if (set.contains(valueOf)) {
            set.remove(valueOf);
            quickReplySettingsViewHolder.itemView.setBackgroundResource(0);
        } else {
            set.add(valueOf);
            quickReplySettingsViewHolder.itemView.setBackgroundResource(R.color.quick_reply_settings_row_selection);
        }
        if (set.size() == 0) {
            quickReplySettingsActivity.actionBarController.clear();
        } else {
            quickReplySettingsActivity.actionBarController.setTitle(((BaseActivity) quickReplySettingsActivity).locale.getIntegerFormat().format(set.size()));
        }
    }
}
