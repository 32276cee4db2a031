package app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attachment.MessageKey;

/** Tells the screens that hold messages when messages leave the store. */
public class MessageDeleteNotifier {
    public interface DeleteListener {
        void onMessagesDeleted(Collection<MessageKey> keys);
    }

    public final List<DeleteListener> listeners = new ArrayList<>();

    public final Handler main = new Handler(Looper.getMainLooper());

    /** Tells the listeners on the main thread, whichever thread deleted. */
    public void notifyDeleted(Collection<MessageKey> keys) {
        // Posted, so listeners run after this returns, even when it is called on the main thread.
        main.post(() -> {
            // Iterates over a copy, because a listener may release itself from the list while it
            // is being told.
            for (DeleteListener listener : new ArrayList<>(listeners)) {
                listener.onMessagesDeleted(keys);
            }
        });
    }
}
