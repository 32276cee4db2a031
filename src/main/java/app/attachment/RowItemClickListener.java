package app.attachment;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.gallerypicker.MediaPickerActivity;

/** A row tapped in a chat's attach popup: opens its picker for the chat and closes the popup. */
public class RowItemClickListener {
    /**
     * Item codes; any value other than GALLERY opens the catalog.
     */
    public static final int GALLERY = 1;
    public static final int CATALOG = 2;

    public final Activity activity;
    public final ChatJid jid;
    /**
     * Set after construction; while null, no popup is dismissed.
     */
    public PopupWindow popup;

    public RowItemClickListener(Activity activity, ChatJid jid) {
        this.activity = activity;
        this.jid = jid;
    }

    public void onRowItemClick(int item) {
        Intent intent = new Intent(activity, item == GALLERY ? MediaPickerActivity.class : BizCatalogListActivity.class);
        // The chat's raw jid goes under the extra key "jid".
        intent.putExtra("jid", jid.getRawString());
        activity.startActivity(intent);
        // Closed only after the picker was started; skipped while no popup is set.
        if (popup != null) {
            popup.dismiss();
        }
    }
}
