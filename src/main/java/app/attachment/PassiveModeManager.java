package app.attachment;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import server.BusinessServer;

/** Switches the business's connection between active and passive mode on the server. */
public class PassiveModeManager {
    public final Context context;
    public final BusinessServer server;
    public final String jid;

    public PassiveModeManager(Context context, BusinessServer server, String jid) {
        this.context = context;
        this.server = server;
        this.jid = jid;
    }

    /** Active false holds the business's messages on the server; fails without a connection. */
    public Future switchMode(boolean active) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        // Connectivity is checked once, before the call. The returned future is always already
        // complete, never pending.
        if (!Connectivity.isConnected(context)) {
            future.completeExceptionally(new IOException("no connection"));
        } else {
            // Passive is the inverse of active, so switchMode(false) sets passive true.
            server.setPassive(jid, !active);
            future.complete(null);
        }
        return future;
    }
}
