package app.attachment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the selected contacts below the strip's top edge. */
public class SelectedItemDecoration extends RecyclerView.ItemDecoration {
    public final int topOffset;

    public SelectedItemDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top is set; other sides stay as passed in, and every item gets the same offset.
        outRect.top = topOffset;
    }
}
