/*
 * Sends an invite text to the phone number passed in as an Object. It builds an sms: URI from the
 * number and formats the tell_a_friend_sms string with the download link. It then hands the URI,
 * the message and the activity's SMS source to the activity's smsSender.
 */
package app.attachment;

import android.net.Uri;

import com.Business3.R;
import com.lanvedor.contact.picker.InviteNonWhatsAppContactPickerActivity;

public final class InviteSmsSender implements Callback {

    public final InviteNonWhatsAppContactPickerActivity activity;

    public InviteSmsSender(InviteNonWhatsAppContactPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        InviteNonWhatsAppContactPickerActivity activity = this.activity;
        String phoneNumber = (String) object;
        // The number is appended to the sms: scheme as given, with no encoding, before Uri.parse.
        activity.smsSender.send(
                this.activity,
                Uri.parse("sms:" + phoneNumber),
                activity.getString(R.string.tell_a_friend_sms, "https://lanvedor.com/dl/"),
                activity.getSmsSource());
    }
}
