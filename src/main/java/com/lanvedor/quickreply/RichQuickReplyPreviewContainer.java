package com.lanvedor.quickreply;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Business3.R;

import java.util.ArrayList;
import java.util.List;

import app.attachment.FilterManager;
import app.attachment.MediaPreviewParams;
import app.attachment.QuickReplyMedia;
import app.attachment.QuickReplyPreviewItem;
import app.attachment.QuickReplyThumbnailCallback;
import app.attachment.QuickReplyThumbnailRequest;
import app.attachment.ThumbnailLoader;

/** The quick-reply editor's row of media thumbnails. */
public class RichQuickReplyPreviewContainer extends LinearLayout {
    public final List<QuickReplyPreviewItem> items = new ArrayList<>();

    public RichQuickReplyPreviewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMedia(List<Uri> uris, MediaPreviewParams params, ThumbnailLoader loader, FilterManager filterManager) {
        removeAllViews();
        items.clear();
        int size = getResources().getDimensionPixelSize(R.dimen.quick_reply_picker_item_media_size);
        for (Uri uri : uris) {
            QuickReplyPreviewItem item = new QuickReplyPreviewItem(getContext(), uri);
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.setBackgroundResource(R.color.quick_reply_media_placeholder);
            LayoutParams layout = new LayoutParams(size, size);
            layout.rightMargin = size / 8;
            addView(item, layout);
            items.add(item);
            QuickReplyThumbnailRequest request = new QuickReplyThumbnailRequest(filterManager, size, new QuickReplyMedia(null, uri, null, params.getItem(uri).type));
            loader.load(request, new QuickReplyThumbnailCallback(item, request.getCacheKey()));
        }
    }
}
