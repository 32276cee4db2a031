package app.attachment;

/** A screen that shows its texts in the app's language. */
public class StringResolver extends BaseActivity {
    public WhatsAppLocale resolver;
}
