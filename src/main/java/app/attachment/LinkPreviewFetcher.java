package app.attachment;

import android.content.Context;

import server.BusinessServer;

/** Fetches link previews from the network (the app's server answers for the pages it knows). */
public class LinkPreviewFetcher {
    public final Context context;
    public final BusinessServer server;

    public LinkPreviewFetcher(Context context, BusinessServer server) {
        this.context = context;
        this.server = server;
    }

    /** The page's title and description; null offline or when the page gives none. */
    public String[] fetchPreview(String url) {
        // Offline, no request is made and the caller gets null, as for a page without a preview.
        if (!Connectivity.isConnected(context)) {
            return null;
        }
        return server.getLinkPreview(url);
    }
}
