package com.lanvedor.conversation;

import android.os.Bundle;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.jid.Jid;

import app.attachment.ContactInfoController;
import app.attachment.StringResolver;

/** A chat (intent extra "jid"): its header opens the contact's, group's or list's info. */
public class Conversation extends StringResolver {
    public ContactInfoController header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        Jid jid = new Jid(getIntent().getStringExtra("jid"));
        ((TextView) findViewById(R.id.conversation_contact_name)).setText(jid.getRawString());
        header = ContactInfoController.forChat(this, jid, findViewById(R.id.conversation_contact), resolver);
    }
}
