package com.lanvedor.contact.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.Business3.R;
import com.lanvedor.Conversation;
import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.attachment.AnalyticsLogger;
import app.attachment.BackgroundExecutor;
import app.attachment.BlockListManager;
import app.attachment.CancellableTask;
import app.attachment.Contact;
import app.attachment.ContactInsertClickListener;
import app.attachment.ContactListAdapter;
import app.attachment.ContactManager;
import app.attachment.ContactNames;
import app.attachment.ContactPickerActionCallback;
import app.attachment.ContactPickerItemClickListener;
import app.attachment.ContactRow;
import app.attachment.GlobalUi;
import app.attachment.ContactUtils;
import app.attachment.SelectionActionMode;
import app.attachment.MediaTypes;
import app.attachment.ServerConfig;
import app.attachment.SmsSender;
import app.attachment.WhatsAppLocale;
import app.attachment.BaseFragment;

/**
 * The phone book's contacts: a tap opens a chat, invites one not on the app, or (once a long press
 * started a selection, or when sharing) selects; the action bar then acts on the selection.
 */
public class ContactPickerFragment extends BaseFragment {
    public BlockListManager blockListManager;
    public ContactManager contactManager;
    public ContactNames waContactNames;
    public ServerConfig limits;
    public WhatsAppLocale resources;
    public GlobalUi toastManager;
    public AnalyticsLogger pickerLogger;
    public SmsSender smsSender;
    public MediaTypes mediaTypes;
    public BackgroundExecutor backgroundExecutor;
    public ListView listView;
    public ContactListAdapter adapter;
    public SelectionActionMode actionMode;
    public boolean multiSelectMode;
    public boolean shareMode;
    public boolean forwardMode;
    public boolean callMode;
    public boolean isPickingContact;
    public ArrayList<Uri> pendingUris;
    /**
     * Insertion-ordered, so the chats handed on in openPreview follow the order they were picked.
     */
    public final Map<UserJid, Contact> selectedContacts = new LinkedHashMap<>();
    public final Set<UserJid> previousKeys = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable clearRunnable = () -> previousKeys.clear();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set; each flag reads false and pendingUris null when its key is
        // absent.
        Bundle args = getArguments();
        shareMode = args.getBoolean("share", false);
        forwardMode = args.getBoolean("forward", false);
        callMode = args.getBoolean("call", false);
        pendingUris = args.getParcelableArrayList("uris");
        View view = inflater.inflate(R.layout.contact_picker, container, false);
        listView = view.findViewById(R.id.contact_picker_list);
        View newContact = inflater.inflate(R.layout.contact_picker_new_contact, listView, false);
        newContact.setOnClickListener(new ContactInsertClickListener(this));
        // The header is added before setAdapter; list positions then count it as row 0, ahead of
        // the contacts.
        listView.addHeaderView(newContact);
        adapter = new ContactListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactPickerItemClickListener(this));
        // A long press starts selecting contacts on the app.
        listView.setOnItemLongClickListener((parent, row, position, id) -> {
            // By list position, so the header is included: its item is not a ContactRow and falls
            // through to false.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ContactRow && ((ContactRow) item).getContact().isWhatsAppUser) {
                toggleContactSelection(((ContactRow) item).getContact(), row);
                // Consumes the long press so it does not also count as a tap.
                return true;
            }
            return false;
        });
        loadContacts();
        return view;
    }

    public void loadContacts() {
        backgroundExecutor.execute(new CancellableTask() {
            @Override
            public Object doInBackground(Void... params) {
                return contactManager.getContacts();
            }

            @Override
            public void onPostExecute(Object result) {
                // Rows are rebuilt from scratch, so reloading after a new contact adds none twice.
                adapter.items.clear();
                for (Contact contact : (List<Contact>) result) {
                    // The user's own number is left off the list.
                    if (!contactManager.isMeJid(contact.getJid(UserJid.class))) {
                        adapter.items.add(new ContactRow(contact));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3: back from adding a phone-book contact.
        if (requestCode == 3) {
            loadContacts();
        }
    }

    public void toggleContactSelection(Contact contact, View view) {
        UserJid jid = contact.getJid(UserJid.class);
        // remove returns null only when the jid was not selected, so one call both unselects and
        // decides to select.
        if (selectedContacts.remove(jid) == null) {
            selectedContacts.put(jid, contact);
        }
        if (selectedContacts.isEmpty()) {
            if (actionMode != null) {
                // An emptied selection ends the action mode.
                actionMode.clear();
            }
        } else {
            // The action mode starts on the first pick only; later toggles just retitle it with
            // the count, e.g. "3".
            if (actionMode == null) {
                actionMode = new SelectionActionMode((AppCompatActivity) requireActivity(), new ContactPickerActionCallback(this));
                actionMode.start();
            }
            actionMode.setTitle(String.valueOf(selectedContacts.size()));
        }
        // Redraws the rows so their selected state matches selectedContacts.
        adapter.notifyDataSetChanged();
    }

    public void openContact(Contact contact, Bundle options) {
        startActivity(new Intent(getContext(), Conversation.class).putExtra("jid", contact.getJid(UserJid.class).getRawString()), options);
    }

    public void inviteContact(Contact contact) {
        // The invite text carries the download link as its argument.
        smsSender.send(requireActivity(), Uri.parse("sms:" + contact.number), getString(R.string.tell_a_friend_sms, "https://lanvedor.com/dl/"), 2);
    }

    /** Shows what is shared for the selected contacts to confirm: the text, or the first file. */
    public void openPreview(Bundle options) {
        if (forwardMode) {
            // Forwarded messages need no preview: the chats go back to the screen that forwards.
            ((ContactPicker) requireActivity()).send(null, ContactUtils.toStringList(selectedContacts.keySet()));
            return;
        }
        // A file preview when uris came with the arguments, else a text preview.
        BaseSharedPreviewDialogFragment preview = pendingUris != null ? new SharedFilePreviewDialogFragment() : new SharedTextPreviewDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("jids", ContactUtils.toStringList(selectedContacts.keySet()));
        args.putString("text", getArguments().getString("text"));
        if (pendingUris != null) {
            // Only the first of several shared files is previewed.
            args.putParcelable("uri", pendingUris.get(0));
        }
        preview.setArguments(args);
        preview.show(getFragmentManager(), null);
    }
}
