package app.attachment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import com.Business3.R;
import com.lanvedor.jid.Jid;
import java.util.Collection;
import java.util.List;
import app.MessageSender;
import app.MessageStore;

/** What the user does with messages: forward, share, delete. */
public class UserActions {
    public final MessageStore store;

    public UserActions(MessageStore store) {
        this.store = store;
    }

    public void forwardMessage(MessageSender sender, ChatMessage message, List jids) {
        // jids is a raw list; an element that is not a Jid throws ClassCastException here.
        for (Jid jid : (List<Jid>) jids) {
            // One message per recipient; an empty list sends nothing.
            sender.send(Message.obtain(null, 0, new ForwardedMessage(jid.getRawString(), message)), false);
        }
    }

    /** Opens the phone's share sheet with the message's file or text. */
    public void startShare(Activity activity, ActivityUtils activityUtils, ChatMessage message) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (message instanceof MediaMessage && ((MediaMessage) message).mediaData != null && ((MediaMessage) message).mediaData.file != null) {
            send.setType(message instanceof MediaDocumentItem && ((MediaDocumentItem) message).mimeType != null ? ((MediaDocumentItem) message).mimeType : "*/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(((MediaMessage) message).mediaData.file));
        } else {
            // Without a media file, the message's text is shared instead.
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, message.getText());
        }
        activityUtils.startActivity(activity, Intent.createChooser(send, activity.getString(R.string.share)));
    }

    public void deleteMessages(Collection<ChatMessage> messages) {
        store.delete(messages);
    }
}
