package app.attachment;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import app.MessageStore;
import server.BusinessServer;

/** The downloads of received media messages, from the server into the media folder. */
public class MediaDownloadManager {
    public final MessageStore store;
    public final BusinessServer server;
    public final File folder;
    /** The download thread's queue. */
    public final Handler queue;
    /** The keys of the messages downloading, kept on the main thread. */
    public final Set<MessageKey> downloading = new HashSet<>();
    /**
     * Posts work to the main thread, where the downloading set is kept.
     */
    final Handler main = new Handler(Looper.getMainLooper());

    public MediaDownloadManager(MessageStore store, BusinessServer server, File folder) {
        this.store = store;
        this.server = server;
        this.folder = folder;
        // Work posted to queue runs one item at a time on this thread, which is never quit here.
        HandlerThread thread = new HandlerThread("media-download");
        thread.start();
        queue = new Handler(thread.getLooper());
    }

    /** Downloads the message's media (on the calling thread) and runs the callback once it is on the device. */
    public void download(MediaMessage message, int type, int source, int mode, Runnable callback, boolean auto) {
        Log.i("mediadownload/start " + message.key + " type:" + type + " source:" + source + " mode:" + mode + " auto:" + auto);
        DownloadQueue inFlight = new DownloadQueue(downloading, message.key);
        // The in-flight bookkeeping is posted to the main thread, because the downloading set is
        // only touched there.
        main.post(new RunnableEBaseShape0S0100000_I0(inFlight, 37));
        // Stored before the fetch so that the transfer shows while it runs.
        message.mediaData.transferring = true;
        store.updateTransfer(message);
        // The bytes are keyed by message id. Null means the server has none, and the message stays
        // untransferred.
        byte[] bytes = server.messageMedia.get(message.key.id);
        File file = new File(folder, message.key.id);
        if (bytes != null) {
            try {
                // The folder may not exist yet. mkdirs leaves an existing one alone.
                folder.mkdirs();
                Files.write(file.toPath(), bytes);
                message.mediaData.file = file;
                message.mediaData.transferred = true;
            } catch (IOException e) {
                // A failed write leaves transferred unset, so the callback does not run.
                Log.e("mediadownload/failed " + message.key, e);
            }
        }
        // Cleared on every path, whether the download worked or not, and before the callback.
        message.mediaData.transferring = false;
        store.updateTransfer(message);
        main.post(new RunnableEBaseShape0S0100000_I0(inFlight, 38));
        if (message.mediaData.transferred) {
            callback.run();
        }
    }

    /**
     * Only the stored transfer flag is cleared.
     */
    public void cancelDownload(MediaMessage message, boolean retry, boolean byUser) {
        message.mediaData.transferring = false;
        store.updateTransfer(message);
    }
}
