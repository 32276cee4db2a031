package app.attachment;

import android.content.Context;

import com.lanvedor.jid.UserJid;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import server.BusinessServer;

/** The server requests of a business name change: passive mode, prekeys and the certificate. */
public class SmbChangeNameHelper {
    /**
     * The fewest prekeys the server should hold for this business.
     */
    static final int MIN_PREKEYS = 10;
    public final PassiveModeManager passiveModeManager;
    public final PrekeyManager prekeyManager = new PrekeyManager();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final CertUpdater certUpdater = new CertUpdater();
    public final Context context;
    public final BusinessServer server;
    public final String jid;

    public SmbChangeNameHelper(Context context, BusinessServer server, UserJid businessJid) {
        this.context = context;
        this.server = server;
        this.jid = businessJid.getRawString();
        // Built in the constructor rather than as a field, because it needs jid, which is set just
        // above.
        this.passiveModeManager = new PassiveModeManager(context, server, jid);
    }

    public class PrekeyManager {
        /** Tops the server's prekeys up to the minimum. */
        public void checkPrekeys() throws InterruptedException, ExecutionException {
            if (!Connectivity.isConnected(context)) {
                // No connection is reported the way a failed future reports it: an
                // ExecutionException that wraps an IOException.
                throw new ExecutionException(new IOException("no connection"));
            }
            int count = server.getPrekeyCount(jid);
            // Uploads only the shortfall. For example, 7 on the server gives 3 more, and 10 or
            // more uploads nothing.
            if (count < MIN_PREKEYS) {
                server.uploadPrekeys(jid, MIN_PREKEYS - count);
            }
        }
    }

    public class ErrorReporter {
        public void report(String message, Object extra, boolean immediate) {
            // Records the message as an analytics event.
            server.analyticsEvents.add("error " + message);
        }
    }

    public class CertUpdater {
        /** 0 done, 3 failed, 4 refused by policy, 5 too long. */
        public int updateCert(String name) {
            if (!Connectivity.isConnected(context)) {
                // No connection answers 3, the same code as a failed update.
                return 3;
            }
            return server.updateBusinessName(jid, name);
        }
    }
}
