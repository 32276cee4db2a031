package app;

import android.os.Message;

import server.BusinessServer;

/** Sends the app's messages to its server, which delivers them to their chats. */
public class MessageSender {
    public final BusinessServer server;

    public MessageSender(BusinessServer server) {
        this.server = server;
    }

    /** The message's obj is what is sent; false when the server refused it. */
    public boolean send(Message message, boolean urgent) {
        // Only obj is passed to the server; the Message's other fields are not sent.
        return server.receiveMessage(message.obj);
    }
}
