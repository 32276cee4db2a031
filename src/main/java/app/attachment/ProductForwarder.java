package app.attachment;

import android.app.Activity;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.jid.Jid;

import java.util.List;

import app.MessageSender;
import server.BusinessServer;

/** Sends products as messages to a chat the user picks from the business's chats. */
public class ProductForwarder {
    public final BusinessServer server;
    public final MessageSender messageSender;
    public final GlobalUi globalUi;

    public ProductForwarder(BusinessServer server, MessageSender messageSender, GlobalUi globalUi) {
        this.server = server;
        this.messageSender = messageSender;
        this.globalUi = globalUi;
    }

    /** toJid null: the user picks the chat. */
    public void forward(Activity activity, ContactManager contactManager, Jid businessJid, int source, List<Product> products, String toJid, long quotedRowId, int forwardScore) {
        // When the chat is known, the picker is skipped and the products are sent at once.
        if (toJid != null) {
            send(contactManager, businessJid, products, toJid);
            return;
        }
        // Chats are fetched for the user's own jid. An empty list gives a dialog with only the
        // cancel button.
        List<String> chats = server.getChats(contactManager.getMyJid().getRawString());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.forward_to)
                .setItems(chats.toArray(new String[0]), (dialog, which) -> send(contactManager, businessJid, products, chats.get(which)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    void send(ContactManager contactManager, Jid businessJid, List<Product> products, String toJid) {
        for (Product product : products) {
            // Each product becomes its own message: from the user, naming the business and the
            // product id.
            ProductMessage message = new ProductMessage(toJid, contactManager.getMyJid().getRawString(), businessJid.getRawString(), product.id);
            // Sending stops at the first failure. Products before it stay sent, and the rest are
            // not tried.
            if (!messageSender.send(Message.obtain(null, 0, message), false)) {
                globalUi.showMessage(R.string.message_forward_failed, 0);
                return;
            }
        }
        // Shown only when every send succeeded. An empty product list also shows it.
        globalUi.showMessage(R.string.message_forwarded, 0);
    }
}
