package app.attachment;

import android.view.View;

/** The section header of the gallery's documents. */
public class DocumentSectionViewHolder extends SectionViewHolder {
    public DocumentSectionViewHolder(View itemView) {
        super(itemView);
    }
}
