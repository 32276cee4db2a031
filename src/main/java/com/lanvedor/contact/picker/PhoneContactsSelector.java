package com.lanvedor.contact.picker;

import android.os.Bundle;
import android.widget.ListView;

import com.Business3.R;

import java.util.ArrayList;
import java.util.List;

import app.attachment.BaseActivity;
import app.attachment.ContactManager;
import app.attachment.ContactPhotoLoader;
import app.attachment.ContactPhotos;
import app.attachment.PhoneContact;
import app.attachment.PhoneContactsAdapter;
import app.attachment.PhoneContactsItemClickListener;
import app.attachment.WhatsAppLocale;

/** Picks numbers from the phone book; the subtitle counts the picked ones. */
public class PhoneContactsSelector extends BaseActivity {
    public ContactManager contactManager;
    public ContactPhotos contactPhotos;
    public WhatsAppLocale appLocale;
    public ContactPhotoLoader photoLoader;
    public List<String> searchTerms;
    public final List<PhoneContact> phoneContacts = new ArrayList<>();
    /**
     * Picked contacts in pick order; each also has selected set, and the two must change together.
     */
    public final List<PhoneContact> selected = new ArrayList<>();
    public PhoneContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_contacts_selector);
        photoLoader = contactPhotos.createLoader(this);
        phoneContacts.addAll(contactManager.getPhoneContacts());
        ListView list = findViewById(R.id.phone_contacts_list);
        adapter = new PhoneContactsAdapter(this, this, phoneContacts);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new PhoneContactsItemClickListener(this));
        // Set at once so the subtitle shows a count of zero before any pick.
        updateSubtitle();
    }

    public void toggleSelection(PhoneContact contact) {
        // The flag is flipped first and the list follows it, so a second tap removes what the
        // first added.
        contact.selected = !contact.selected;
        if (contact.selected) {
            selected.add(contact);
        } else {
            selected.remove(contact);
        }
        adapter.notifyDataSetChanged();
        updateSubtitle();
    }

    public void updateSubtitle() {
        // The count is passed twice: once to choose the plural form, once to fill in the number,
        // e.g. 1 picks the singular form.
        getSupportActionBar().setSubtitle(appLocale.getPluralString(R.plurals.n_contacts_selected, selected.size(), selected.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader made in onCreate is stopped with the screen.
        photoLoader.stop();
    }
}
