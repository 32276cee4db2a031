package app.attachment;

import android.view.View;

/** The section header of the gallery's links. */
public class LinkSectionViewHolder extends SectionViewHolder {
    public LinkSectionViewHolder(View itemView) {
        // Adds nothing to the base section header.
        super(itemView);
    }
}
