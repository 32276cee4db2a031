/*
 * Holds the views of one multi-contact picker row, found once when the row is inflated. It can
 * also restyle that row to show a blocked contact, which cannot be picked until it is unblocked.
 */
package app.attachment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.components.SelectionCheckView;

public class MultipleContactRowHolder {
    public final ImageView photo;

    public final ContactNameLabel nameLabel;

    public final TextEmojiLabel statusLabel;
    public final View rowContainer;

    public final SelectionCheckView selectionCheck;
    public final ContactPickerActivity picker;

    public MultipleContactRowHolder(ContactPickerActivity contactPickerActivity, ContactNames contactNames, ContactFilter contactFilter, View view) {
        picker = contactPickerActivity;
        rowContainer = view.findViewById(R.id.row_container);
        photo = (ImageView) view.findViewById(R.id.contact_photo);
        nameLabel = new ContactNameLabel(view, R.id.chat_able_contacts_row_name, contactNames, contactFilter);
        TextEmojiLabel textEmojiLabel = nameLabel.textView;
        ViewUtils.setImportantForAccessibility(textEmojiLabel, 2);
        TextLabelUtils.applyLabelStyle(textEmojiLabel);
        statusLabel = (TextEmojiLabel) view.findViewById(R.id.chat_able_contacts_row_status);
        selectionCheck = (SelectionCheckView) view.findViewById(R.id.selection_check);
    }

    /**
     * Shows the tap_unblock hint in grey italics (typeface style 2 is Typeface.ITALIC), greys the
     * name, draws the photo at half opacity and clears the check. These settings stay on the row's
     * views when the adapter recycles them, so binding a later contact to the same row has to set
     * them back.
     */
    public void showUnblockHint() {
        TextEmojiLabel textEmojiLabel = statusLabel;
        textEmojiLabel.setVisibility(View.VISIBLE);
        textEmojiLabel.setText(R.string.tap_unblock);
        // The picker activity serves as the Context for resource lookups.
        Context context = picker;
        textEmojiLabel.setTextColor(context.getResources().getColor(R.color.gray_alpha_100));
        textEmojiLabel.setTypeface(null, 2);
        ContactNameLabel contactNameLabel = nameLabel;
        int color = context.getResources().getColor(R.color.gray_alpha_100);
        contactNameLabel.textView.setTextColor(color);
        photo.setAlpha(0.5f);
        selectionCheck.setChecked(false, false);
    }

}
