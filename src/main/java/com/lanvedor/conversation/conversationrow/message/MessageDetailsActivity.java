package com.lanvedor.conversation.conversationrow.message;

import android.os.Bundle;
import android.widget.TextView;

import com.Business3.R;

import app.MessageStore;
import app.attachment.BaseActivity;
import app.attachment.ChatJid;
import app.attachment.MediaFormatter;
import app.attachment.ChatMessage;
import app.attachment.MessageKey;

/** A sent message's details: when it was sent and how far it got. */
public class MessageDetailsActivity extends BaseActivity {
    public MessageStore messageStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_details);
        setTitle(R.string.message_details);
        // The key is marked from-me (true), so the lookup is for the user's own message.
        MessageKey key = new MessageKey(new ChatJid(getIntent().getStringExtra("key_remote_jid")), true, getIntent().getStringExtra("key_id"));
        ChatMessage message = messageStore.getMessage(key);
        TextView text = findViewById(R.id.details);
        // Statuses above 6 all show entry 6 of message_status.
        text.setText(message == null ? getString(R.string.message_not_found)
                : getString(R.string.message_details_text, MediaFormatter.formatTimestamp(locale, message.timestamp, true),
                getResources().getStringArray(R.array.message_status)[Math.min(message.status, 6)]));
    }
}
