package com.lanvedor.quickreply;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Business3.R;

/** One thumbnail slot of a settings row; the overlay marks media with a caption. */
public class QuickReplySettingsMediaListViewItem extends FrameLayout {
    public final FrameLayout frame;
    public final ImageView imageView;
    public final View overlayView;

    public QuickReplySettingsMediaListViewItem(Context context) {
        super(context);
        frame = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.color.quick_reply_media_placeholder);
        frame.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new View(context);
        overlayView.setBackgroundResource(R.color.quick_reply_caption_overlay);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.quick_reply_caption_overlay_height), Gravity.BOTTOM));
    }
}
