package app.attachment;

import android.view.View;

import com.lanvedor.jid.Jid;

/** The header of a list chat; a tap opens its info screen. */
public class ListInfoHost extends ContactInfoController {
    public ListInfoHost(Jid jid, View rootView, WhatsAppLocale stringResolver) {
        // Adds nothing; the base controller does all the work.
        super(jid, rootView, stringResolver);
    }
}
