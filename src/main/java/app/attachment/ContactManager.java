package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BusinessServer;

/** Knows the signed-in business ("me") and the phone book's contacts, as the server knows them. */
public class ContactManager {
    public final Context context;
    public final BusinessServer server;
    public final UserJid myJid;
    public final SyncManager syncManager;
    public com.lanvedor.Me me;

    /** Loads the own number once, as registration (outside this code) keeps it on the device. */
    public void ensureLoaded() {
        // The own number loads only when the "me" file holds "cc"; otherwise me stays null.
        SharedPreferences stored = context.getSharedPreferences("me", Context.MODE_PRIVATE);
        // Loads at most once: once set, me is never reread, even if the stored values change.
        if (me == null && stored.contains("cc")) {
            me = new com.lanvedor.Me(stored.getString("cc", null), stored.getString("number", null));
        }
    }

    public ContactManager(Context context, BusinessServer server, UserJid myJid, SyncManager syncManager) {
        this.context = context;
        this.server = server;
        this.myJid = myJid;
        this.syncManager = syncManager;
    }

    public UserJid getMyJid() {
        return myJid;
    }

    public boolean isMeJid(UserJid jid) {
        // Compared by raw string, so different objects for the same address match. Null is never
        // me.
        return jid != null && myJid.getRawString().equals(jid.getRawString());
    }

    /** The phone book's numbers, by name. */
    public List<PhoneContact> getPhoneContacts() {
        List<PhoneContact> contacts = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Sorted by display name, and the cursor is closed on exit. A null cursor gives an empty
        // list.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes follow the columns array: id, name, number.
                contacts.add(new PhoneContact(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return contacts;
    }

    /** The phone book's contacts; the server tells which numbers are on the app, and their status. */
    public List<Contact> getContacts() {
        List<PhoneContact> book = getPhoneContacts();
        // jids stays parallel to book: index i in both is the same entry.
        List<String> jids = new ArrayList<>();
        for (PhoneContact entry : book) {
            jids.add(toJid(entry.number));
        }
        // One server call covers the whole phone book. Keys are the addresses on the app, and
        // values their status.
        Map<String, String> onApp = server.getAccounts(jids);
        List<Contact> contacts = new ArrayList<>();
        for (int i = 0; i < book.size(); i++) {
            PhoneContact entry = book.get(i);
            String jid = jids.get(i);
            Contact contact = new Contact(entry.phoneContactId, entry.name, entry.number, onApp.containsKey(jid) ? new UserJid(jid) : null);
            // Numbers off the app get a null status.
            contact.status = onApp.get(jid);
            contacts.add(contact);
        }
        return contacts;
    }

    /** The phone-book contact on the app with this address, or null. */
    /** The phone book's contact of that address; one with just the number when the phone book has none. */
    public Contact getContact(UserJid jid) {
        // Each call reads the phone book and asks the server again.
        for (Contact contact : getContacts()) {
            if (contact.jid != null && contact.jid.getRawString().equals(jid.getRawString())) {
                return contact;
            }
        }
        // Never null: without a phone-book match it returns a contact with no name.
        return new Contact(jid, null);
    }

    /** A phone number's address on the app: its digits. */
    public static String toJid(String number) {
        return number.replaceAll("[^0-9]", "") + "@s.business";
    }
}
