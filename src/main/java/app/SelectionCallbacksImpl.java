package app;

import app.attachment.ChatMessage;
import app.attachment.SelectionHost;

/** A long-press starts selecting with the row, or toggles it while selecting. */
public class SelectionCallbacksImpl implements SelectionCallbacks {
    public final SelectionHost host;

    public SelectionCallbacksImpl(SelectionHost host) {
        this.host = host;
    }

    @Override
    public void onLongPress(ChatMessage message) {
        // The first long-press starts selecting with that row; later ones add or remove rows.
        if (host.isSelectionActive()) {
            host.toggleSelection(message);
        } else {
            host.startSelection(message);
        }
    }
}
