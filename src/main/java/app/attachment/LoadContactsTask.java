package app.attachment;

import com.lanvedor.jid.UserJid;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/** Loads the phone book's contacts on the app, except me, sorted by name, keeping the selection. */
public class LoadContactsTask extends CancellableTask {
    public final ContactManager currentUser;
    public final ContactManager contactManager;
    public final ContactNames names;
    public final WhatsAppLocale locale;
    public final ContactPickerActivity picker;
    public final List<Contact> selected;

    public LoadContactsTask(ContactManager currentUser, ContactManager contactManager, ContactNames names, WhatsAppLocale locale, ContactPickerActivity picker, List<Contact> selected) {
        this.currentUser = currentUser;
        this.contactManager = contactManager;
        this.names = names;
        this.locale = locale;
        this.picker = picker;
        this.selected = selected;
    }

    @Override
    public Object doInBackground(Void... params) {
        // Only contacts on the app go in, and the user's own jid is left out.
        List<Contact> contacts = new ArrayList<>();
        for (Contact contact : contactManager.getContacts()) {
            if (contact.isWhatsAppUser && !currentUser.isMeJid(contact.getJid(UserJid.class))) {
                contacts.add(contact);
            }
        }
        // A Collator for the app's locale orders names as that language does, with accents and
        // case handled, not by raw character codes.
        Collator collator = Collator.getInstance(locale.getLocale());
        contacts.sort((a, b) -> collator.compare(names.getDisplayName(a, -1, false), names.getDisplayName(b, -1, false)));
        return contacts;
    }

    @Override
    public void onPostExecute(Object result) {
        List<Contact> contacts = (List<Contact>) result;
        picker.loadTask = null;
        // The caller's preselection applies once, to the first load.
        List<UserJid> preselected = picker.preselectedJids;
        picker.preselectedJids = null;
        for (Contact contact : contacts) {
            // A contact selected before this load is swapped for this load's object with the same
            // raw jid, so the selection holds the objects the list shows.
            for (int i = 0; i < selected.size(); i++) {
                if (JidUtils.areEqual(contact.getRawJid(), selected.get(i).getRawJid())) {
                    contact.selected = true;
                    selected.set(i, contact);
                }
            }
            // Preselection skips contacts already selected and adds none once the selection
            // reaches the picker's maximum.
            if (!contact.selected && preselected != null) {
                for (UserJid jid : preselected) {
                    if (JidUtils.areEqual(jid, contact.getRawJid()) && selected.size() < picker.getMaxContacts()) {
                        picker.toggleContactSelection(contact);
                    }
                }
            }
        }
        // The list is set before the filter task starts, so the filter runs over the new contacts.
        picker.contactList = contacts;
        picker.startFilterTask();
        picker.invalidateOptionsMenu();
        picker.onContactsLoaded();
    }
}
