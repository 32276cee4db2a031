package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/** The attach popup's root: the back key closes the popup. */
public class AttachPickerLayout extends FrameLayout {
    public final AttachPopupWindow popup;
    public final Activity activity;

    public AttachPickerLayout(AttachPopupWindow popup, Activity activity, Context context) {
        super(context);
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on the key's release only, so one press closes the popup just once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && popup.isShowing()) {
            popup.dismiss();
            // Consumed, so the activity does not also handle this back press.
            return true;
        }
        // Other keys, or back while the popup is closed, go on as usual.
        return super.dispatchKeyEvent(event);
    }
}
