package app.attachment;

import android.view.View;
import com.lanvedor.gallery.GalleryFragmentBase;

/** Taps and long-presses on a gallery row: select while selecting, else open; a long-press starts selecting. */
public class GalleryRowListener implements View.OnClickListener, View.OnLongClickListener {
    public final GalleryFragmentBase fragment;
    public final CursorRecyclerAdapter.RecyclerViewHolder holder;
    public final Runnable open;

    public GalleryRowListener(GalleryFragmentBase fragment, CursorRecyclerAdapter.RecyclerViewHolder holder, Runnable open) {
        this.fragment = fragment;
        this.holder = holder;
        this.open = open;
    }

    @Override
    public void onClick(View view) {
        ChatMessage message = fragment.messageOf(holder);
        // The fragment must be attached to an activity that implements SelectionHost; otherwise
        // the cast or the next call throws.
        SelectionHost host = (SelectionHost) fragment.getActivity();
        if (host.isSelectionActive()) {
            host.toggleSelection(message);
            // Refreshes only when the selection changed; opening the row does not refresh.
            fragment.refresh();
        } else {
            open.run();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        ChatMessage message = fragment.messageOf(holder);
        SelectionHost host = (SelectionHost) fragment.getActivity();
        if (host.isSelectionActive()) {
            host.toggleSelection(message);
        } else {
            host.startSelection(message);
        }
        // Both branches change the selection, so it always refreshes.
        fragment.refresh();
        // Returning true consumes the press, so no click follows the long-press.
        return true;
    }
}
