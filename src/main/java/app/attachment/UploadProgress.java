package app.attachment;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

import java.util.Set;

/** A media message's upload: its key among the uploads in flight, whether it started, its transcode's reporter. */
public class UploadProgress {
    public final Set<MessageReference> tracker;
    public final MessageReference key;
    public boolean started;
    public TranscodeProgressReporter reporter;

    public UploadProgress(ExecutorProvider executorProvider, MessageFactory messageFactory, MessageReference key, boolean inFlight) {
        // The factory's shared set of uploads in flight, not a copy of it.
        this.tracker = messageFactory.inFlight;
        this.key = key;
        // Only an upload already in flight registers its key, and it does so on the executor, not
        // on this thread.
        if (inFlight) {
            // case 40 adds the key to the uploads in flight
            executorProvider.execute(new RunnableEBaseShape0S0100000_I0(this, 40));
        }
    }
}
