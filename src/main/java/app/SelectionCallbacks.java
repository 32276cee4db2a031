package app;

import app.attachment.MediaMessage2;

/** What a long-press on a row does to the selection. */
public interface SelectionCallbacks {
    void onLongPress(MediaMessage2 message);
}
