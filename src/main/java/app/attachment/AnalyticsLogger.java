package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.Arrays;
import java.util.List;

import server.BusinessServer;

/** Sends the app's usage events to the server's analytics log. */
public class AnalyticsLogger {
    public final BusinessServer server;

    public AnalyticsLogger(BusinessServer server) {
        this.server = server;
    }

    public void logEvent(int event) {
        recordEvent(event);
    }

    public void logError(int event, int code) {
        recordEvent(event, code);
    }

    /** An event about a business's catalog. */
    public void logEventToListeners(UserJid jid, int event) {
        // Logs the jid's raw string, e.g. event 5 gives "5 [<raw jid>]".
        recordEvent(event, jid.getRawString());
    }

    public void recordEvent(int event, Object... values) {
        // Event 7 with no values logs "7"; with the values 12 and "a" it logs "7 [12, a]".
        server.analyticsEvents.add(event + (values.length == 0 ? "" : " " + Arrays.toString(values)));
    }

    /** How long something took (timer 4: the media viewer's opening). */
    public void recordTiming(int timer, long ms) {
        // Timer 4 at 120 ms logs "4 [120]".
        recordEvent(timer, ms);
    }

    public void logProductEvent(int event, String productId) {
        recordEvent(event, productId);
    }

    public void logProductsEvent(int event, List<String> productIds) {
        // The whole list is one value, so ids a and b log as "9 [[a, b]]" for event 9.
        recordEvent(event, productIds);
    }

    /** A contact picker action (4: new contact), and whether it went through. */
    public void logAction(boolean done, int action) {
        // The done flag follows the action number, e.g. "4 [true]".
        recordEvent(action, done);
    }

    public void logEvent(AnalyticsEvent event, Object extra, boolean sampled) {
        recordEvent(event.eventType, event.entryPoint, event.hasMultiplePhoneNumbers, event.selectionDialogShown);
    }
}
