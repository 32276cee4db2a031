package com.facebook.redex;

import android.content.Intent;
import android.view.View;

import com.lanvedor.quickreply.QuickReplySettingsActivity;
import com.lanvedor.quickreply.QuickReplySettingsEditActivity;

import app.attachment.QuickReplyDraft;
import app.attachment.QuickReplySettingsAdapter;
import app.attachment.QuickReplySettingsViewHolder;

/** Row taps that carry three objects and a position; the case picks the action. */
public class ViewOnClickEBaseShape0S0301000_I1 implements View.OnClickListener {
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final int i0;
    public final int id;

    public ViewOnClickEBaseShape0S0301000_I1(Object l0, Object l1, Object l2, int i0, int id) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.i0 = i0;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // l0 is the adapter, l1 the row's view holder, l2 its reply and i0 its position. Other ids
        // do nothing.
        switch (id) {
            case 1: {
                // A quick reply's row: while selecting it toggles the row, else opens the reply in the editor.
                QuickReplySettingsAdapter adapter = (QuickReplySettingsAdapter) l0;
                QuickReplySettingsActivity activity = adapter.settingsActivity;
                // Selection mode is read at tap time, so a row bound before selection began still
                // toggles.
                if (activity.selectionMode) {
                    adapter.toggleSelection((QuickReplySettingsViewHolder) l1, i0);
                } else {
                    // The editor gets the reply's id under "quick_reply_id".
                    activity.startActivity(new Intent(activity, QuickReplySettingsEditActivity.class).putExtra("quick_reply_id", ((QuickReplyDraft) l2).id));
                }
                break;
            }
        }
    }
}
