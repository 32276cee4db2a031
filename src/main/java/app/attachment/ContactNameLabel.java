package app.attachment;

import android.view.View;

import com.lanvedor.TextEmojiLabel;

import java.util.List;

/** A row's contact name, with the search terms in bold. */
public class ContactNameLabel {
    public final TextEmojiLabel textView;
    public final ContactNames contactNames;
    public final ContactFilter contactFilter;

    public ContactNameLabel(View view, int id, ContactNames contactNames, ContactFilter contactFilter) {
        this.textView = view.findViewById(id);
        this.contactNames = contactNames;
        this.contactFilter = contactFilter;
    }

    public void bind(Contact contact, int format, List<String> terms) {
        // ContactNames ignores the format argument, so only the name's source decides the text.
        textView.setHighlightedText(contactNames.getDisplayName(contact, format, false), terms, false, 0);
    }
}
