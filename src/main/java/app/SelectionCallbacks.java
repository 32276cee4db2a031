package app;

import app.attachment.ChatMessage;

/** What a long-press on a row does to the selection. */
public interface SelectionCallbacks {
    /**
     * Called for each long-press, whether or not a selection is active.
     */
    void onLongPress(ChatMessage message);
}
