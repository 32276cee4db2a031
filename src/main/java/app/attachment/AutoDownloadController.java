package app.attachment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

import java.util.ArrayList;

/** Holds the received media waiting to download; on each connectivity change, downloads them as the network and policy allow. */
public class AutoDownloadController extends BroadcastReceiver {
    public final Connectivity networkMonitor;
    public final MediaDownloadManager downloadManager;
    public final AutoDownloadPolicy policy;
    /**
     * Requests wait here until a network and the policy allow them.
     */
    public final ArrayList<AutoDownloadRequest> pendingRequests = new ArrayList<>();
    public boolean waitingForOfflineMarker;

    public AutoDownloadController(Connectivity networkMonitor, MediaDownloadManager downloadManager, AutoDownloadPolicy policy) {
        this.networkMonitor = networkMonitor;
        this.downloadManager = downloadManager;
        this.policy = policy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; every connectivity broadcast starts the same pass.
        new RunnableEBaseShape0S0100000_I0(this, 35).run();
    }
}
