package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a text to the phone's SMS app. */
public class SmsSender {
    public void send(Context context, Uri recipient, String body, int source) {
        // ACTION_SENDTO takes the recipient from the Uri. "sms_body" prefills the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, recipient);
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }
}
