package app.attachment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stars the messages in the background, then shows the screen's rows again. */
public class StarTask implements Runnable {
    public final MessageSelectionCallback callback;
    public final Map<?, ChatMessage> messages;

    public StarTask(MessageSelectionCallback callback, Map<?, ChatMessage> messages) {
        this.callback = callback;
        // Copied, so later changes to the caller's map don't reach the background run.
        // LinkedHashMap keeps the order.
        this.messages = new LinkedHashMap<>(messages);
    }

    @Override
    public void run() {
        callback.starredMessageStore.setStarred(messages.values(), true);
        // The rows are redrawn through the main handler, since this runs off the main thread.
        callback.globalUI.handler.post(callback.activity::onMessagesChanged);
    }
}
