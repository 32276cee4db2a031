package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AutoDownloadController {
    public Connectivity networkMonitor;
    public MediaPosition downloadManager;
    public boolean waitingForOfflineMarker;
    public final java.util.ArrayList<AutoDownloadRequest> pendingRequests = new java.util.ArrayList<>();
    public AutoDownloadPolicy policy;
}
