package app.attachment;

import android.content.res.Resources;
import android.os.Bundle;

/** A screen that resolves its texts in the user's language. */
public class StringResolver extends BaseActivity {
    public Resources locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        locale = getResources();
        super.onCreate(savedInstanceState);
    }
}
