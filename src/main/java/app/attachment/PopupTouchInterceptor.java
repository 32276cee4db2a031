package app.attachment;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** A touch outside the attach popup closes it. */
public class PopupTouchInterceptor implements View.OnTouchListener {
    public final AttachPopupWindow popup;
    public final Activity activity;
    public final DeviceServices deviceServices;

    public PopupTouchInterceptor(AttachPopupWindow popup, Activity activity, DeviceServices deviceServices) {
        this.popup = popup;
        this.activity = activity;
        this.deviceServices = deviceServices;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_OUTSIDE arrives only when the window watches outside touches. The event is
        // consumed, and all other touches pass on.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
