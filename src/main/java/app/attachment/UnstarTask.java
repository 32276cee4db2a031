package app.attachment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Takes the star off the messages in the background, then shows the screen's rows again. */
public class UnstarTask implements Runnable {
    public final MessageSelectionCallback callback;
    public final Map<?, ChatMessage> messages;

    public UnstarTask(MessageSelectionCallback callback, Map<?, ChatMessage> messages) {
        this.callback = callback;
        // Copied so later changes to the caller's map don't change what is unstarred;
        // LinkedHashMap keeps its order.
        this.messages = new LinkedHashMap<>(messages);
    }

    @Override
    public void run() {
        callback.starredMessageStore.setStarred(messages.values(), false);
        // The store write finishes on this thread before the refresh is posted to the UI handler.
        callback.globalUI.handler.post(callback.activity::onMessagesChanged);
    }
}
