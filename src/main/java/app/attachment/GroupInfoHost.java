package app.attachment;

import android.view.View;

import com.lanvedor.jid.Jid;

/** The header of a group chat; a tap opens its info screen. */
public class GroupInfoHost extends ContactInfoController {
    /**
     * Adds nothing to ContactInfoController; the arguments pass straight through.
     */
    public GroupInfoHost(Jid jid, View rootView, WhatsAppLocale stringResolver) {
        super(jid, rootView, stringResolver);
    }
}
