package app.attachment;

/** A screen that opens other screens through the app's navigator. */
public class CoreActivity extends BaseActivity {
    public Navigator navigator;
}
