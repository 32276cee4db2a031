/*
 * Feeds the quick reply picker list: a header row with an add button, followed by one row per
 * draft in items. Rows show "/" plus the shortcut and then either the formatted message text or a
 * media summary with a thumbnail from the thumbnail loader. Taps are forwarded through shared
 * click listeners that receive this adapter, plus the draft or the enclosing Conversation
 * activity.
 */
package app.attachment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Business3.R;
import com.facebook.redex.ViewOnClickEBaseShape1S0200000_I1;
import com.lanvedor.Conversation;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.quickreply.QuickReplyPickerItemMediaView;
import com.lanvedor.quickreply.QuickReplyPickerView;

import java.util.List;

public class QuickReplyPickerAdapter extends RecyclerListAdapter {
    /**
     * When null or empty, the adapter reports zero rows, so even the header is hidden.
     */
    public List items;
    public final ThumbnailLoader mediaThumbLoader;
    public final QuickReplyPickerView quickReplyPickerView;
    public final SharedPreferencesFactory sharedPreferencesFactory;
    public final SmbActivities smbActivities;
    public final DeviceServices systemServices;

    public QuickReplyPickerAdapter(SmbActivities smbActivities, DeviceServices systemServices, SharedPreferencesFactory sharedPreferencesFactory, ThumbnailLoader mediaThumbLoader, QuickReplyPickerView quickReplyPickerView) {
        this.smbActivities = smbActivities;
        this.systemServices = systemServices;
        this.sharedPreferencesFactory = sharedPreferencesFactory;
        this.quickReplyPickerView = quickReplyPickerView;
        this.mediaThumbLoader = mediaThumbLoader;
    }

    @Override // RecyclerListAdapter
    public int getItemCount() {
        List list = this.items;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        // One extra row for the header
        return this.items.size() + 1;
    }

    @Override // RecyclerListAdapter
    public int getItemViewType(int i) {
        // Position 0 is the header, every other position is a quick reply
        return i == 0 ? 1 : 0;
    }

    @Override // RecyclerListAdapter
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        QuickReplyPickerView pickerView = this.quickReplyPickerView;
        LayoutInflater from = LayoutInflater.from(pickerView.getContext());
        // View type 0 is a quick reply row and any other type is the header, matching
        // getItemViewType.
        if (i == 0) {
            inflate = from.inflate(R.layout.quick_reply_item_view, pickerView, false);
            return new QuickReplyPickerViewHolder(inflate);
        }
        inflate = from.inflate(R.layout.quick_reply_header, pickerView, false);
        return new QuickReplyAddViewHolder(inflate);
    }

    @Override // RecyclerListAdapter
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickReplyPickerViewHolder) {
            List list = this.items;
            if (list != null) {
                QuickReplyPickerViewHolder quickReplyPickerViewHolder = (QuickReplyPickerViewHolder) viewHolder;
                // Subtracts 1 because the header takes position 0; position 1 shows items[0].
                QuickReplyDraft quickReplyDraft = (QuickReplyDraft) list.get(i - 1);
                quickReplyPickerViewHolder.titleView.setFormattedText(LayoutUtils.newStringBuilder("/").append(quickReplyDraft.shortcut).toString(), null, false, 0);
                String message = quickReplyDraft.message;
                // A non-empty message takes precedence, and media are shown only when the message
                // is empty.
                if (!TextUtil.isEmpty(message)) {
                    CharSequence formattedText = MediaFormatter.formatText(this.systemServices, this.sharedPreferencesFactory, message);
                    quickReplyPickerViewHolder.mediaView.setVisibility(View.GONE);
                    TextEmojiLabel contentView = quickReplyPickerViewHolder.contentView;
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setFormattedText(formattedText, null, false, 0);
                } else {
                    List list2 = quickReplyDraft.media;
                    if (list2 != null && !list2.isEmpty()) {
                        ThumbnailLoader thumbnailLoader = this.mediaThumbLoader;
                        quickReplyPickerViewHolder.contentView.setVisibility(View.GONE);
                        QuickReplyPickerItemMediaView quickReplyPickerItemMediaView = quickReplyPickerViewHolder.mediaView;
                        quickReplyPickerItemMediaView.setVisibility(View.VISIBLE);
                        if (list2 != null && !list2.isEmpty()) {
                            // A single media with a file path shows that path as its label;
                            // otherwise a plural summary is shown, such as the count 3 for three
                            // media.
                            if (list2.size() == 1 && !TextUtil.isEmpty(((QuickReplyMedia) list2.get(0)).filePath)) {
                                quickReplyPickerItemMediaView.label.setEmojiText(StringEncoder.encode(((QuickReplyMedia) list2.get(0)).filePath));
                            } else {
                                quickReplyPickerItemMediaView.label.setText(quickReplyPickerItemMediaView.resolver.getQuantityString(R.plurals.rich_quick_reply_picker_media_summary, list2.size(), Integer.valueOf(list2.size())));
                            }
                            int mediaSize = quickReplyPickerItemMediaView.getResources().getDimensionPixelSize(R.dimen.quick_reply_picker_item_media_size);
                            // Only the first media is requested as a thumbnail, sized by the
                            // picker media dimension.
                            QuickReplyThumbnailRequest thumbnailRequest = new QuickReplyThumbnailRequest(quickReplyPickerItemMediaView.filterManager, mediaSize, (QuickReplyMedia) list2.get(0));
                            ImageView imageView = quickReplyPickerItemMediaView.thumbnailView;
                            String key = thumbnailRequest.getCacheKey();
                            thumbnailLoader.load(thumbnailRequest, new QuickReplyThumbnailCallback(imageView, key));
                        }
                    }
                }
                // The click handler gets this adapter and the draft; case 6 selects its behaviour.
                quickReplyPickerViewHolder.itemView.setOnClickListener(new ViewOnClickEBaseShape1S0200000_I1(this, quickReplyDraft, 6));
                return;
            }
        }
        // A picker holder bound while items is null also reaches this check and ends up unbound.
        if (viewHolder instanceof QuickReplyAddViewHolder) {
            View view = ((QuickReplyAddViewHolder) viewHolder).addButton;
            // The add button is linked to the Conversation activity found from its context, and
            // that activity goes to the click handler with case 7.
            Activity activity = ContextUtils.findActivity(view.getContext(), Conversation.class);
            view.setOnClickListener(new ViewOnClickEBaseShape1S0200000_I1(this, activity, 7));
        }
    }
}
