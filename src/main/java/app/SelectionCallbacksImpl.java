package app;

import app.attachment.MediaMessage2;
import app.attachment.SelectionHost;

/** A long-press starts selecting with the row, or toggles it while selecting. */
public class SelectionCallbacksImpl implements SelectionCallbacks {
    public final SelectionHost host;

    public SelectionCallbacksImpl(SelectionHost host) {
        this.host = host;
    }

    @Override
    public void onLongPress(MediaMessage2 message) {
        if (host.isSelectionActive()) {
            host.toggleSelection(message);
        } else {
            host.startSelection(message);
        }
    }
}
