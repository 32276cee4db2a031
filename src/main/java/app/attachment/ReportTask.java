package app.attachment;

import com.Business3.R;

/** Reports a message as spam to the app's server, then tells the user. */
public class ReportTask implements Runnable {
    public final MessageSelectionCallback callback;
    public final ChatMessage message;

    public ReportTask(MessageSelectionCallback callback, ChatMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on whatever thread runs this task; the message is named by its chat jid and id.
        boolean reported = callback.companionDeviceManager.server.reportMessage(message.key.remoteJid.getRawString(), message.key.id);
        // Posted to globalUI's handler so the result shows there, whichever thread ran the report.
        callback.globalUI.handler.post(() -> callback.globalUI.showMessage(reported ? R.string.message_reported : R.string.message_report_failed, 0));
    }
}
