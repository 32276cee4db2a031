/*
 * Handles taps in the invite picker list, where each item is a ContactGroup holding one person's
 * contacts. A group with more than one contact opens a dialog that lists each name and number to
 * choose from, and logs that the dialog was shown. Otherwise the group's number is pushed straight
 * to the view model's selectedNumber. Items of any other type are ignored.
 */
package app.attachment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.Business3.R;
import com.lanvedor.contact.picker.InviteNonWhatsAppContactPickerActivity;
import com.lanvedor.contact.picker.PhoneNumberSelectionDialog;

import java.util.ArrayList;
import java.util.List;

public final class InviteContactItemClickListener implements AdapterView.OnItemClickListener {
    public final InviteNonWhatsAppContactPickerActivity activity;

    public InviteContactItemClickListener(InviteNonWhatsAppContactPickerActivity inviteNonWhatsAppContactPickerActivity) {
        this.activity = inviteNonWhatsAppContactPickerActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        String displayContactNumber;
        InviteNonWhatsAppContactPickerActivity inviteNonWhatsAppContactPickerActivity = activity;
        Object itemAtPosition = adapterView.getItemAtPosition(i);
        if (itemAtPosition instanceof ContactGroup) {
            ContactGroup contactGroup = (ContactGroup) itemAtPosition;
            final List list = contactGroup.contacts;
            // Example: a group holding three numbers shows a dialog of three rows, while a group
            // of one updates selectedNumber at once.
            if (list.size() > 1) {
                ArrayList arrayList = new ArrayList();
                for (Contact contact : (List<Contact>) list) {
                    String displayName = (String) ContactNames.getDisplayName(inviteNonWhatsAppContactPickerActivity.contactNames, contact);
                    displayContactNumber = ContactDisplayNames.getDisplayNumber(contact);
                    arrayList.add(new PhoneNumberSelectionInfo(displayName, displayContactNumber));
                }
                // The event records the activity's entry point, that the person had several
                // numbers and that the selection dialog appeared.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.eventType = 1;
                analyticsEvent.entryPoint = inviteNonWhatsAppContactPickerActivity.getEntryPoint();
                analyticsEvent.hasMultiplePhoneNumbers = true;
                analyticsEvent.selectionDialogShown = true;
                inviteNonWhatsAppContactPickerActivity.inviteAnalytics.eventLogger.logEvent(analyticsEvent, null, false);
                String string = inviteNonWhatsAppContactPickerActivity.getString(R.string.message_contact_name, contactGroup.name);
                PhoneNumberSelectionDialog phoneNumberSelectionDialog = new PhoneNumberSelectionDialog();
                // The title and the number list travel as fragment arguments, which the framework
                // keeps when the dialog is recreated.
                Bundle bundle = new Bundle();
                bundle.putString("displayName", string);
                bundle.putParcelableArrayList("phoneNumberSelectionInfoList", arrayList);
                phoneNumberSelectionDialog.setArguments(bundle);
                inviteNonWhatsAppContactPickerActivity.showDialogFragment(phoneNumberSelectionDialog, null);
                return;
            }
            // This line is reached when the group holds at most one contact.
            inviteNonWhatsAppContactPickerActivity.inviteViewModel.selectedNumber.update(ContactDisplayNames.getDisplayNumber(contactGroup.getContact()));
        }
    }
}
