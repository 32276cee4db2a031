package app.attachment;

/** What a payment note row needs besides its text: contacts, prefs, analytics and media upload. */
public class PaymentNoteHelper {
    public PaymentNoteHelper(GlobalUi globalUi, PrefsStore prefs, Analytics analytics, Upload upload) {
    }
}
