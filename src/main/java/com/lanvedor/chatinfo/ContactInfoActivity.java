package com.lanvedor.chatinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

import app.attachment.BaseActivity;
import app.attachment.Contact;
import app.attachment.ContactManager;

/** A contact's info: photo, name and the actions on the contact. */
public class ContactInfoActivity extends BaseActivity {
    public ContactManager contactManager;

    public static void open(Jid jid, Activity activity, Bundle options) {
        // The raw jid string goes under "jid", which onCreate reads back.
        activity.startActivity(new Intent(activity, ContactInfoActivity.class).putExtra("jid", jid.getRawString()), options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_info);
        // Named as the chat header's photo, so the opening transition lands on it.
        findViewById(R.id.transition_photo).setTransitionName(getString(R.string.transition_photo));
        ((TextView) findViewById(R.id.chat_info_title)).setText(getInfoTitle(getIntent().getStringExtra("jid")));
    }

    /** The contact's phone-book name, or the address when the phone book has none. */
    public String getInfoTitle(String jid) {
        // getContact must return a contact for any jid, because the next line reads it without a
        // null check.
        Contact contact = contactManager.getContact(new UserJid(jid));
        return contact.displayName != null ? contact.displayName : jid;
    }
}
