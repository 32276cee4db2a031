package com.lanvedor.quickreply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;

/** A settings row's media: four thumbnail slots, the last one showing "+N" for more. */
public class QuickReplySettingsMediaListView extends LinearLayout {
    public final QuickReplySettingsMediaListViewItem[] mediaItems = new QuickReplySettingsMediaListViewItem[4];
    public final TextView overflowCountView;

    public QuickReplySettingsMediaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = getResources().getDimensionPixelSize(R.dimen.quick_reply_settings_media_size);
        for (int i = 0; i < mediaItems.length; i++) {
            mediaItems[i] = new QuickReplySettingsMediaListViewItem(context);
            addView(mediaItems[i], new LayoutParams(0, height, 1));
        }
        overflowCountView = new TextView(context);
        overflowCountView.setTextColor(0xffffffff);
        overflowCountView.setTextSize(20);
        mediaItems[mediaItems.length - 1].addView(overflowCountView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
