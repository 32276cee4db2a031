package app.attachment;

import android.database.Cursor;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter over a cursor: each row binds the cursor's row at its position. */
public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter<CursorRecyclerAdapter.RecyclerViewHolder> {
    public Cursor cursor;

    public static class RecyclerViewHolder extends app.attachment.RecyclerViewHolder {
        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract void bindCursorItem(RecyclerViewHolder holder, Cursor cursor);

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        cursor.moveToPosition(position);
        bindCursorItem(holder, cursor);
    }

    /** Shows the new cursor; returns the old one (not closed). */
    public Cursor swapCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        notifyDataSetChanged();
        return old;
    }
}
