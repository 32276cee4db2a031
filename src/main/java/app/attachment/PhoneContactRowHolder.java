/*
 * Holds the views of one phone-contact row, looked up once from the inflated row so that
 * PhoneContactsAdapter can refill them without searching again. The name label gets the shared
 * accessibility and label styling.
 */
package app.attachment;

import android.view.View;
import android.widget.ImageView;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.components.SelectionCheckView;

public class PhoneContactRowHolder {
    public final ImageView photo;
    public final TextEmojiLabel name;
    public final SelectionCheckView selectionCheck;
    public final TextEmojiLabel phoneNumber;

    public PhoneContactRowHolder(View view) {
        photo = (ImageView) view.findViewById(R.id.contactpicker_row_photo);
        name = (TextEmojiLabel) view.findViewById(R.id.name);
        ViewUtils.setImportantForAccessibility(name, 2);
        TextLabelUtils.applyLabelStyle(name);
        selectionCheck = (SelectionCheckView) view.findViewById(R.id.selection_check);
        phoneNumber = (TextEmojiLabel) view.findViewById(R.id.phone_number);
    }

}
