/*
 * Builds a compound view that inflates an icon-and-title layout into itself, then sets both from
 * XML attributes when any are given.
 */
package com.lanvedor.contact.view.custom;

import app.attachment.ActionIconStyleable;
import app.attachment.MediaFormatter;
import app.attachment.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.WaTextView;

public class ContactDetailsActionIcon extends LinearLayout {
    public ImageView actionIcon;
    public WaTextView actionTitle;

    public ContactDetailsActionIcon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated children become direct descendants, so the lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.contact_details_action_icon, this, true);
        this.actionIcon = (ImageView)ViewUtils.requireViewById(this, R.id.action_icon);
        this.actionTitle = (WaTextView)ViewUtils.requireViewById(this, R.id.action_title);
        // Views created in code without attributes skip styling and keep the children as inflated.
        if (attrs != null) {
            // Index 0 holds the icon drawable, index 1 the title string resource
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ActionIconStyleable.ATTRS);
            final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            // A missing title attribute yields id 0, so the title must be set whenever attrs is
            // given.
            final String string = context.getString(obtainStyledAttributes.getResourceId(1, 0));
            this.actionIcon.setImageResource(resourceId);
            this.actionTitle.setText(MediaFormatter.format(this.getContext(), string), TextView.BufferType.SPANNABLE);
            // Recycling returns the TypedArray for reuse, so it is done only after both values are
            // read.
            obtainStyledAttributes.recycle();
        }
    }
}
