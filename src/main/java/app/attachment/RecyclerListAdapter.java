package app.attachment;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list adapter; observable tells the list that its rows changed. */
public abstract class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * One per adapter; as an inner class it is bound to the adapter it notifies.
     */
    public final Observable observable = new Observable();

    public class Observable {
        /**
         * Redraws every row; no finer per-item change events are sent.
         */
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }
}
