package app.attachment;

import com.Business3.R;

/** The business-only items of the message selection menu. */
public class SmbMenus {
    /**
     * Primary labels messages and secondary adds a quick reply. SmbStrings holds the texts for
     * both.
     */
    public int getPrimaryItemId() {
        return R.id.menuitem_label_message;
    }

    public int getSecondaryItemId() {
        return R.id.menuitem_add_quick_reply;
    }
}
