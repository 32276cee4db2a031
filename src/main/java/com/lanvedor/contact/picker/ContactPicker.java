package com.lanvedor.contact.picker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.Business3.R;

import java.util.ArrayList;
import java.util.List;

import app.MessageSender;
import app.attachment.BaseActivity;
import app.attachment.BusinessApplication;
import app.attachment.GlobalUi;
import app.attachment.ContactUtils;
import app.attachment.SendListener;
import app.attachment.TextMessage;

/** The contact picker screen; shared text or files (ACTION_SEND) go to the contacts picked, or the picked contacts go back to a forward. */
public class ContactPicker extends BaseActivity implements SendListener {
    public MessageSender messageSender;
    public GlobalUi toastManager;
    public ContactPickerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_picker_host);
        Intent intent = getIntent();
        Bundle args = new Bundle();
        // Only ACTION_SEND fills the share arguments; other intents pass just the flags below.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            args.putBoolean("share", true);
            args.putString("text", intent.getStringExtra(Intent.EXTRA_TEXT));
            // A single stream is wrapped in a list, because "uris" is passed as a list.
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(stream);
                args.putParcelableArrayList("uris", uris);
            }
        }
        // Each flag is false when the starting intent lacks it.
        args.putBoolean("call", intent.getBooleanExtra("call", false));
        args.putBoolean("forward", intent.getBooleanExtra("forward", false));
        args.putBoolean("skip_preview", intent.getBooleanExtra("skip_preview", false));
        fragment = new ContactPickerFragment();
        fragment.setArguments(args);
        // commitNow adds the fragment before onCreate returns, so later callbacks find it in
        // place.
        getSupportFragmentManager().beginTransaction().add(R.id.contact_picker_fragment, fragment).commitNow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.menuitem_contacts_help, 0, R.string.contacts_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuitem_contacts_help) {
            startActivity(new Intent(this, ContactPickerHelp.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Dialog 1: the shared files cannot be previewed; send them as they are? */
    @Override
    protected Dialog onCreateDialog(int id) {
        return new AlertDialog.Builder(this)
                .setMessage(R.string.send_without_preview)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    // Recipients are the contacts picked at the moment the button is pressed.
                    List<String> recipients = ContactUtils.toStringList(fragment.selectedContacts.keySet());
                    // Each pending file is sent separately to every recipient.
                    for (Uri uri : fragment.pendingUris) {
                        onSendFile(uri, recipients);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSendText(String text, List<String> recipients, Bundle extras) {
        send(text, recipients);
    }

    @Override
    public void onSendFile(Uri uri, List<String> recipients) {
        // A file goes out as its URI string, by the same path as text.
        send(uri.toString(), recipients);
    }

    /** Sends to the recipients; when forwarding, hands them back as "jids" to the screen that forwards. */
    public void send(String text, List<String> recipients) {
        // In forward mode nothing is sent here; the picked jids go back as the result.
        if (fragment.forwardMode) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("jids", new ArrayList<>(recipients)));
            finish();
            return;
        }
        // With no recipients nothing is sent, but the toast still shows and the screen closes.
        for (String jid : recipients) {
            // One message per recipient, sent from the signed-in jid.
            messageSender.send(Message.obtain(null, 0, new TextMessage(jid, BusinessApplication.SIGNED_IN_JID, text)), false);
        }
        toastManager.showToast(R.string.shared_sent, 0);
        finish();
    }
}
