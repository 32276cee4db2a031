/*
 * Scrolls the help view's scroll_view to its end when run; being a Runnable, it can be posted to a
 * view or handler rather than called directly.
 */
package app.attachment;

import android.view.View;
import android.widget.ScrollView;

import com.Business3.R;
import com.lanvedor.contact.picker.ContactPickerHelp;

public final class ContactPickerHelpScroller implements Runnable {
    public final ContactPickerHelp help;

    public ContactPickerHelpScroller(ContactPickerHelp contactPickerHelp) {
        this.help = contactPickerHelp;
    }

    @Override
    public final void run() {
        // Scroll to the bottom
        ((ScrollView) help.findViewById(R.id.scroll_view)).fullScroll(View.FOCUS_DOWN);
    }
}
