package app.attachment;

import com.Business3.R;

/**
 * Holds only the attribute set used to read an action icon.
 */
public final class ActionIconStyleable {
    /** The icon (index 0) and title (index 1) attributes of an action icon. */
    public static final int[] ATTRS = R.styleable.ContactDetailsActionIcon;
}
