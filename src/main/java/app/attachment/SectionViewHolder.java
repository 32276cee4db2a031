package app.attachment;

import android.view.View;
import android.widget.TextView;
import com.Business3.R;

/** A section header row of the gallery's lists. */
public class SectionViewHolder extends CursorRecyclerAdapter.RecyclerViewHolder {
    public final TextView header;

    public SectionViewHolder(View itemView) {
        super(itemView);
        // The row layout must have a header view, or header stays null.
        header = itemView.findViewById(R.id.header);
    }
}
