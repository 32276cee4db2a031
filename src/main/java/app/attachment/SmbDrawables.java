package app.attachment;

import com.Business3.R;

/** The business-only icons of the message selection menu. */
public class SmbDrawables {
    /**
     * Pairs with SmbMenus.getPrimaryItemId: both are the label action.
     */
    public int getIconId() {
        return R.drawable.ic_action_label;
    }
}
