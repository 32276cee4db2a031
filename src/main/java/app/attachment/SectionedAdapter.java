package app.attachment;

import android.view.MotionEvent;
import android.view.ViewGroup;

/** A list split into sections, each with its header row. */
public interface SectionedAdapter {
    int getSectionCount();

    int getSectionItemCount(int section);

    long getSectionId(int section);

    /**
     * Builds a bare header holder; onBindSectionHeader fills it for each section.
     */
    CursorRecyclerAdapter.RecyclerViewHolder onCreateSectionHeader(ViewGroup parent);

    void onBindSectionHeader(CursorRecyclerAdapter.RecyclerViewHolder holder, int section);

    /** True when the row handled the touch itself. */
    boolean onTouchItem(CursorRecyclerAdapter.RecyclerViewHolder holder, int position, MotionEvent event);
}
