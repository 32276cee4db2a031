package com.facebook.redex;

import android.app.Activity;
import android.view.View;

import app.attachment.MediaMessage;
import app.attachment.PhotoLoadCallback;
import app.attachment.QuickReplyDraft;
import app.attachment.QuickReplyPickerAdapter;
import app.attachment.VideoPlayerHolder;

/** Taps that carry two objects; the case picks the action. */
public class ViewOnClickEBaseShape1S0200000_I1 implements View.OnClickListener {
    public final Object l0;
    public final Object l1;
    public final int id;

    public ViewOnClickEBaseShape1S0200000_I1(Object l0, Object l1, int id) {
        this.l0 = l0;
        this.l1 = l1;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 4:
                // A tap on a video page's still plays the video.
                PhotoLoadCallback callback = (PhotoLoadCallback) l0;
                // The player is looked up by the message key at tap time. If this message has
                // none, the tap does nothing.
                VideoPlayerHolder holder = callback.fragment.exoPlayers.get(((MediaMessage) l1).key);
                if (holder != null) {
                    holder.start();
                }
                break;
            case 6:
                // A quick reply picked in the chat's picker.
                ((QuickReplyPickerAdapter) l0).quickReplyPickerView.select((QuickReplyDraft) l1);
                break;
            // With no activity in l1, the add button does nothing. Otherwise the editor opens with
            // no existing reply passed.
            case 7:
                // The picker's add button: a new quick reply from the chat.
                if (l1 != null) {
                    ((QuickReplyPickerAdapter) l0).smbActivities.openQuickReplyEditor((Activity) l1, null);
                }
                break;
        }
    }
}
