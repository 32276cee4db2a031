package app.attachment;

import android.view.ViewTreeObserver;

/** On the shown popup's first layout: starts the circular reveal and hands later layouts to the popup's listener. */
public class PopupShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AttachPopupWindow popup;
    public final boolean expandUp;
    public final int revealDuration;

    public PopupShowListener(AttachPopupWindow popup, boolean expandUp, int revealDuration) {
        this.popup = popup;
        this.expandUp = expandUp;
        this.revealDuration = revealDuration;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first, so the reveal runs only once, on the first layout.
        popup.revealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The origin is set before revealing so the circle starts under the anchor.
        popup.updateRevealPosition();
        popup.revealView.reveal(revealDuration);
        // The flag keeps the popup's layout listener from being added twice when the popup shows
        // again.
        if (!popup.listenerAttached) {
            popup.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(popup.globalLayoutListener);
            popup.listenerAttached = true;
        }
    }
}
