package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** The contacts whose names match the search terms (all of them without terms). */
public class FilterContactsTask extends CancellableTask {
    public final ContactNames names;
    public final ContactPickerActivity picker;
    public final List<String> terms;
    public final List<Contact> contacts;

    public FilterContactsTask(ContactNames names, ContactPickerActivity picker, List<String> terms, List<Contact> contacts) {
        this.names = names;
        this.picker = picker;
        this.terms = terms;
        // Copied so the background loop is not affected if the caller's list changes later.
        this.contacts = new ArrayList<>(contacts);
    }

    @Override
    public Object doInBackground(Void... params) {
        List<Contact> matching = new ArrayList<>();
        for (Contact contact : contacts) {
            if (picker.contactFilter.matches(names.getDisplayName(contact, -1, false), terms)) {
                matching.add(contact);
            }
        }
        return matching;
    }

    @Override
    public void onPostExecute(Object result) {
        // Cleared first, so the picker shows no running filter by the time onFilterFinished runs.
        picker.filterTask = null;
        picker.displayedItems.clear();
        // The list is refilled in place rather than replaced, so anyone holding this list object
        // sees the new contents.
        picker.displayedItems.addAll((List<Contact>) result);
        picker.contactListAdapter.notifyDataSetChanged();
        picker.updateEmptyView();
        picker.onFilterFinished();
    }
}
