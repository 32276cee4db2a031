package app.attachment;

import android.content.Context;

import com.lanvedor.jid.UserJid;

import java.util.List;

import server.BusinessServer;

/** Sends the business profile's changes to the app's server. */
public class BusinessProfileClient {
    public final Context context;
    public final BusinessServer server;

    public BusinessProfileClient(Context context, BusinessServer server) {
        this.context = context;
        this.server = server;
    }

    /** The refused reasons (empty when stored); null when the server can't be reached. */
    public List<AddressFieldError> setAddress(UserJid businessJid, String address) {
        // Offline returns null without contacting the server, so callers must tell null (not sent)
        // apart from an empty list (accepted).
        if (!Connectivity.isConnected(context)) {
            return null;
        }
        return server.setBusinessAddress(businessJid.getRawString(), address);
    }
}
