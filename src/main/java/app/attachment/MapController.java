package app.attachment;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list adapter base. */
public abstract class MapController extends RecyclerView.Adapter<RecyclerViewHolder> {
    public RecyclerListAdapter.Observable observer; // SKELETON
}
