package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.Business3.R;

/** Shown when no contact is on the app: a text and a button to invite friends. */
public class EmptyTellAFriendView extends LinearLayout {
    public EmptyTellAFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so its buttons are found from here.
        inflate(context, R.layout.empty_tell_a_friend, this);
    }

    public void setInviteButtonClickListener(View.OnClickListener listener) {
        // The layout must contain invite_button. Each call replaces the earlier listener.
        findViewById(R.id.invite_button).setOnClickListener(listener);
    }
}
