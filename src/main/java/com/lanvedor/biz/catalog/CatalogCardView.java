package com.lanvedor.biz.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;

import java.util.List;

import app.attachment.ProductItem;

/** The catalog card's body: title, a status line, up to a few thumbnails and "see more". */
public class CatalogCardView extends LinearLayout {
    public static final int STATE_LOADING = 6;
    public static final int STATE_ERROR = 7;

    public final TextView title;
    public final TextView status;
    public final LinearLayout thumbnails;
    public final TextView seeMore;
    public int state;

    public CatalogCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.catalog_card_view, this);
        title = findViewById(R.id.catalog_card_title);
        status = findViewById(R.id.catalog_card_status);
        thumbnails = findViewById(R.id.catalog_card_thumbnails);
        seeMore = findViewById(R.id.catalog_card_see_more);
    }

    /** Loading shows the loading text; another state shows the given text. */
    public void setState(int state, CharSequence text) {
        this.state = state;
        status.setVisibility(VISIBLE);
        status.setText(state == STATE_LOADING ? getContext().getString(R.string.catalog_card_loading) : text);
    }

    public void setCatalogBrandingDrawable(Drawable drawable) {
        title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setSeeMoreClickListener(View.OnClickListener listener) {
        seeMore.setOnClickListener(listener);
    }

    public void setCollections(List<ProductItem> items, int max) {
        status.setVisibility(GONE);
        thumbnails.removeAllViews();
        for (int i = 0; i < items.size() && i < max; i++) {
            TextView thumbnail = (TextView) inflate(getContext(), R.layout.catalog_card_thumbnail, null);
            thumbnail.setText(items.get(i).getLabel());
            thumbnails.addView(thumbnail);
        }
    }
}
