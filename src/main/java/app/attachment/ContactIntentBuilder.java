package app.attachment;

import android.content.Context;
import android.content.Intent;

/** The intent that opens a contact's chat. */
public class ContactIntentBuilder {
    public Intent build(Context context, Contact contact) {
        // The contact needs an address; a contact off the app has a null jid and this throws.
        return new Intent().setClassName(context, "com.lanvedor.Conversation").putExtra("jid", contact.jid.getRawString());
    }
}
