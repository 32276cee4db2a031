package com.lanvedor.conversation.conversationrow.messagerating;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;

import app.attachment.BusinessApplication;
import app.attachment.ChatJid;
import app.attachment.MessageKey;
import app.attachment.MessageRatingUtils;
import server.BusinessServer;

/** Asks the user to rate a business's message (1 to 5) and sends the rating to the app's server. */
public class MessageRatingFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String jid = getArguments().getString("jid");
        String messageId = getArguments().getString("message_id");
        String[] stars = {"1", "2", "3", "4", "5"};
        // which counts from 0, so picking "1" sends rating 1.
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.rate_message).setItems(stars, (dialog, which) -> {
            ((BusinessApplication) requireContext().getApplicationContext()).get(BusinessServer.class).rateMessage(jid, messageId, which + 1);
            // Marked as rated under a key for a received message (false), with this chat and id.
            MessageRatingUtils.RATED.add(new MessageKey(new ChatJid(jid), false, messageId));
        }).create();
    }
}
