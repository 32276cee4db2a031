package app.attachment;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

/** Lets a screen reader's click reach the first link in a text, which touch exploration can't tap. */
public class TextAccessibilityHelper extends View.AccessibilityDelegate {
    public final DeviceServices systemServices;
    public final TextView textView;

    public TextAccessibilityHelper(DeviceServices systemServices, TextView textView) {
        this.systemServices = systemServices;
        this.textView = textView;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, android.os.Bundle args) {
        CharSequence text = textView.getText();
        // Only a click on spanned text with touch exploration on is redirected. Everything else
        // gets the default handling.
        if (action == AccessibilityNodeInfo.ACTION_CLICK && text instanceof Spanned && systemServices.getAccessibilityManager().isTouchExplorationEnabled()) {
            ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
            if (links.length > 0) {
                // Only the first link can be reached; with several links, the rest can't be
                // clicked this way.
                links[0].onClick(host);
                // true reports the click as handled, so the default click doesn't also run.
                return true;
            }
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
