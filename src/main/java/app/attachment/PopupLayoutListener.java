package app.attachment;

import android.view.ViewTreeObserver;

/** Keeps the attach popup's reveal origin under the anchor while the popup is laid out again. */
public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AttachPopupWindow popup;

    public PopupLayoutListener(AttachPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass, so the origin follows the anchor each time the layout
        // changes.
        popup.updateRevealPosition();
    }
}
