package app.attachment;

import android.app.Activity;
import android.view.View;

import com.lanvedor.jid.Jid;

/** A chat screen's header: the chat it shows and the views its info opens from. */
public class ContactInfoController {
    public final Jid jid;
    public final View rootView;
    public final WhatsAppLocale stringResolver;

    public ContactInfoController(Jid jid, View rootView, WhatsAppLocale stringResolver) {
        this.jid = jid;
        this.rootView = rootView;
        this.stringResolver = stringResolver;
    }

    /** The header of a one-to-one, group or broadcast list chat, by the chat's address. */
    public static ContactInfoController forChat(Activity activity, Jid jid, View header, WhatsAppLocale resolver) {
        ContactInfoController controller;
        // The kind comes from the address suffix. Anything not ending in "@g.us" or "@broadcast"
        // is treated as a contact.
        if (jid.getRawString().endsWith("@g.us")) {
            GroupInfoHost host = new GroupInfoHost(jid, header, resolver);
            // Replaces any click listener the header already had.
            header.setOnClickListener(new GroupChatInfoClickListener(host, activity));
            controller = host;
        } else if (jid.getRawString().endsWith("@broadcast")) {
            ListInfoHost host = new ListInfoHost(jid, header, resolver);
            header.setOnClickListener(new ListChatInfoClickListener(host, activity));
            controller = host;
        } else {
            ContactInfoHost host = new ContactInfoHost(jid, header, resolver);
            header.setOnClickListener(new ContactInfoClickListener(host, activity));
            controller = host;
        }
        return controller;
    }
}
