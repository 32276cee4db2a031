package com.lanvedor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.jid.Jid;
import com.lanvedor.mediacomposer.MediaComposerActivity;
import com.lanvedor.quickreply.QuickReplyPickerView;

import app.attachment.AttachPopupWindow;
import app.attachment.ChatJid;
import app.attachment.ContactInfoController;
import app.attachment.GlobalUi;
import app.attachment.DeviceServices;
import app.attachment.ImeUtils;
import app.attachment.QuickReplyDraft;
import app.attachment.QuickReplyMedia;
import app.attachment.RowItemClickListener;
import app.attachment.StringResolver;

import java.util.ArrayList;

/**
 * A chat (intent extra "jid"): its header opens the contact's, group's or list's info; typing "/"
 * in its composer opens the quick-reply picker, and a picked reply fills the composer (its media
 * open in the media composer); the
 * paperclip opens the attach popup.
 */
public class Conversation extends StringResolver {
    public ContactInfoController header;
    public EditText entry;
    public QuickReplyPickerView picker;
    public GlobalUi globalUi;
    public ImeUtils imeUtils;
    public DeviceServices deviceServices;
    public AttachPopupWindow attachPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        Jid jid = new Jid(getIntent().getStringExtra("jid"));
        ((TextView) findViewById(R.id.conversation_contact_name)).setText(jid.getRawString());
        header = ContactInfoController.forChat(this, jid, findViewById(R.id.conversation_contact), resolver);
        entry = findViewById(R.id.entry);
        picker = findViewById(R.id.quick_reply_picker);
        findViewById(R.id.input_attach_button).setOnClickListener(this::showAttachPopup);
        entry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText in insertQuickReply, so inserting a
                // reply also updates the picker.
                String text = s.toString();
                // "/thx" shows the picker filtered by "thx", and "/" alone filters by "". Any
                // space, or text not starting with "/", hides it.
                if (text.startsWith("/") && !text.contains(" ")) {
                    picker.show(text.substring(1));
                } else {
                    picker.setVisibility(View.GONE);
                }
            }
        });
    }

    /** The paperclip: the attach popup opens upwards over the composer. */
    void showAttachPopup(View paperclip) {
        // The popup is built on the first tap and reused for every later one.
        if (attachPopup == null) {
            RowItemClickListener rows = new RowItemClickListener(this, new ChatJid(getIntent().getStringExtra("jid")));
            // a business chat offers the catalog too
            attachPopup = new AttachPopupWindow(this, globalUi, imeUtils, paperclip, rows.jid, 1, deviceServices, rows);
            // The popup needs the row listener and the listener needs the popup, so this link is
            // set once both exist.
            rows.popup = attachPopup;
        }
        attachPopup.showAt(this, true, 300, attachPopup.getVerticalOffset(this));
    }

    public void insertQuickReply(QuickReplyDraft reply) {
        // A reply without text clears the composer instead of keeping what was typed.
        entry.setText(reply.message == null ? "" : reply.message);
        // The cursor is placed after the inserted text, so typing continues from there.
        entry.setSelection(entry.length());
        // its media open in the composer for this chat
        if (reply.media != null && !reply.media.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (QuickReplyMedia media : reply.media) {
                uris.add(media.uri);
            }
            // The media composer gets this chat's "jid" extra along with the media URIs, in the
            // reply's order.
            startActivity(new Intent(this, MediaComposerActivity.class).putExtra("jid", getIntent().getStringExtra("jid")).putParcelableArrayListExtra("media_uris", uris));
        }
    }
}
