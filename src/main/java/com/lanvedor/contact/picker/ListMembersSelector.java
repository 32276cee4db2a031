package com.lanvedor.contact.picker;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.Business3.R;
import com.lanvedor.Conversation;
import com.lanvedor.jid.UserJid;

import app.attachment.ContactPickerActivity;
import app.attachment.ExperimentConfig;
import app.attachment.JidUtils;
import server.BusinessServer;

/** Picks a new broadcast list's members (up to the server's limit); Next creates it and opens its chat. */
public class ListMembersSelector extends ContactPickerActivity {
    public BusinessServer server;

    @Override
    public int getTitleResId() {
        return R.string.new_broadcast;
    }

    @Override
    public int getMaxSelectedMessageResId() {
        return R.plurals.broadcast_reach_limit;
    }

    @Override
    public int getMaxContacts() {
        int limit = serverConfig.getLimit(ExperimentConfig.BROADCAST_LIMIT);
        // A limit of 0 or less means no cap, e.g. 0 gives Integer.MAX_VALUE while 256 stays 256.
        return limit > 0 ? limit : Integer.MAX_VALUE;
    }

    @Override
    public int getSecondaryTitleResId() {
        return R.string.broadcast_list_members_hint;
    }

    @Override
    public int getNextButtonDescriptionResId() {
        return R.string.create_broadcast;
    }

    @Override
    public Drawable getNextButtonIcon() {
        return getDrawable(R.drawable.ic_fab_check);
    }

    @Override
    public String getWarningText() {
        // The warning repeats the members hint.
        return getString(getSecondaryTitleResId());
    }

    @Override
    public void onNextButtonClicked() {
        // An empty list is refused with a message and the picker stays open.
        if (selectedContacts.isEmpty()) {
            showMessage(getString(R.string.broadcast_no_members));
            return;
        }
        // The user's own jid goes first, then the members as raw strings; the returned jid is the
        // new list's chat.
        String listJid = server.createBroadcastList(contactManager.getMyJid().getRawString(), JidUtils.toRawStringList(getSelectedJids()));
        startActivity(new Intent(this, Conversation.class).putExtra("jid", listJid));
        // Finished so Back from the chat skips the picker.
        finish();
    }
}
