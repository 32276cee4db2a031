package app.attachment;

import android.view.View;

import com.lanvedor.jid.Jid;

/** The header of a contact chat; a tap opens its info screen. */
public class ContactInfoHost extends ContactInfoController {
    /**
     * Adds nothing to the base; the type alone marks a contact chat's header.
     */
    public ContactInfoHost(Jid jid, View rootView, WhatsAppLocale stringResolver) {
        super(jid, rootView, stringResolver);
    }
}
