package com.lanvedor.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;

import app.attachment.ChatJid;
import app.attachment.RowItemClickListener;

/** The attach popup's rows (gallery; the catalog for a business chat); a tap goes to onRowItemClickListener. */
public class ConversationAttachmentContentView extends LinearLayout {
    public ChatJid jid;
    public int commerceType;
    public RowItemClickListener onRowItemClickListener;
    // the full-width sheet layout instead of the floating panel
    public boolean useCompactLayout;
    public int cornerRadius;

    public ConversationAttachmentContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init() {
        // Clears first so init can run again, e.g. after commerceType changes, without doubling
        // rows.
        removeAllViews();
        addRow(R.id.attach_gallery, R.string.attach_gallery, RowItemClickListener.GALLERY);
        // The catalog row is added only for a nonzero commerceType.
        if (commerceType != 0) {
            addRow(R.id.attach_catalog, R.string.attach_catalog, RowItemClickListener.CATALOG);
        }
    }

    void addRow(int id, int label, int item) {
        TextView row = new TextView(getContext());
        row.setId(id);
        row.setText(label);
        row.setTextSize(18);
        int pad = getResources().getDimensionPixelSize(R.dimen.attach_popup_row_padding);
        row.setPadding(pad, pad, pad, pad);
        // onRowItemClickListener must be set before a row is tapped; it gets the row's item code.
        row.setOnClickListener(v -> onRowItemClickListener.onRowItemClick(item));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The widest the panel may be over the anchor's window: the window's width less the side margins. */
    public int getMaxWidth(View anchor) {
        int margin = getResources().getDimensionPixelSize(R.dimen.attach_popup_horizontal_margin);
        // E.g. a 1080-pixel window with 16-pixel margins leaves 1048.
        return anchor.getRootView().getWidth() - 2 * margin;
    }

    /** The tallest the panel may be: the window's height above the anchor. */
    public int getMaxHeight(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Never less than half the window: an anchor at y=300 in a 2000-pixel window gives 1000.
        return Math.max(location[1], anchor.getRootView().getHeight() / 2);
    }

    /** Rows slide in from the anchor's side and fade in. */
    public void animateIn(int durationMs, boolean expandUp) {
        for (int i = 0; i < getChildCount(); i++) {
            // true: the fade and the slide share one interpolator.
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0f, 1f));
            // Starts one row height below its final place when expanding up, one above otherwise.
            set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, expandUp ? 1f : -1f, Animation.RELATIVE_TO_SELF, 0f));
            set.setDuration(durationMs);
            getChildAt(i).startAnimation(set);
        }
    }
}
