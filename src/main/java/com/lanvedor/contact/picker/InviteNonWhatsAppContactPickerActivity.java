package com.lanvedor.contact.picker;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.Business3.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.attachment.BaseActivity;
import app.attachment.Contact;
import app.attachment.ContactGroup;
import app.attachment.ContactManager;
import app.attachment.ContactNames;
import app.attachment.InviteAnalytics;
import app.attachment.InviteContactItemClickListener;
import app.attachment.InviteSmsSender;
import app.attachment.SmsSender;

/** The phone book's contacts that are not on the app; a tap invites one by SMS. */
public class InviteNonWhatsAppContactPickerActivity extends BaseActivity {
    public ContactManager contactManager;
    public ContactNames contactNames;
    public InviteAnalytics inviteAnalytics;
    public SmsSender smsSender;
    public final InviteViewModel inviteViewModel = new InviteViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_contact_picker);
        // One row per phone-book entry, with each of its numbers that is not on the app.
        Map<Long, ContactGroup> groups = new LinkedHashMap<>();
        for (Contact contact : contactManager.getContacts()) {
            if (!contact.isWhatsAppUser) {
                // Numbers sharing a phoneContactId form one row, named after the first one's
                // displayName; the LinkedHashMap keeps first-seen order.
                ContactGroup group = groups.get(contact.phoneContactId);
                if (group == null) {
                    groups.put(contact.phoneContactId, group = new ContactGroup(contact.displayName));
                }
                group.contacts.add(contact);
            }
        }
        ListView list = findViewById(R.id.invite_list);
        // The rows are a copy of the groups; each row shows the group's name rather than its
        // toString.
        list.setAdapter(new ArrayAdapter<ContactGroup>(this, android.R.layout.simple_list_item_1, new ArrayList<>(groups.values())) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // simple_list_item_1 is a lone TextView, so the cast holds.
                TextView row = (TextView) super.getView(position, view, parent);
                row.setText(getItem(position).name);
                return row;
            }
        });
        list.setOnItemClickListener(new InviteContactItemClickListener(this));
        // PhoneNumberSelectionDialog's Invite sets selectedNumber; each value set goes to
        // InviteSmsSender to send the invite.
        inviteViewModel.selectedNumber.observe(this, new InviteSmsSender(this)::accept);
    }

    public int getEntryPoint() {
        // 0 when the launching intent does not say.
        return getIntent().getIntExtra("entry_point", 0);
    }

    /** Where the invite SMS comes from, for the SMS app's record: this picker. */
    public int getSmsSource() {
        return 1;
    }

    public void showDialogFragment(DialogFragment fragment, String tag) {
        // Uses the androidx fragment manager, which an androidx DialogFragment needs.
        fragment.show(getSupportFragmentManager(), tag);
    }
}
