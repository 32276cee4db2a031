package com.lanvedor.quickreply;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;

import app.attachment.BusinessApplication;
import app.attachment.FilterManager;

/** A picker row's media: the first item's thumbnail and a label (its caption or the media count). */
public class QuickReplyPickerItemMediaView extends LinearLayout {
    public FilterManager filterManager;
    public final Resources resolver;
    public final ImageView thumbnailView;
    public final TextEmojiLabel label;

    public QuickReplyPickerItemMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((BusinessApplication) context.getApplicationContext()).inject(this);
        resolver = getResources();
        setGravity(Gravity.CENTER_VERTICAL);
        int size = resolver.getDimensionPixelSize(R.dimen.quick_reply_picker_item_media_size);
        thumbnailView = new ImageView(context);
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailView.setBackgroundResource(R.color.quick_reply_media_placeholder);
        addView(thumbnailView, new LayoutParams(size, size));
        label = new TextEmojiLabel(context, null);
        label.setPadding(size / 4, 0, 0, 0);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
