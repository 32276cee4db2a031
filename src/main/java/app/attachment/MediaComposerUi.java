package app.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.mediacomposer.MediaComposerActivity;

/** The composer's chrome: the strip of all items, the filter hint and the swipe-up text. */
public class MediaComposerUi {
    public final Context context;
    public final FilterPreferences preferences;
    public final Views views;
    public final RecyclerView.Adapter adapter;

    public static class Views {
        public final RecyclerView pager;
        public final View hintView;
        public final TextView swipeUpText;

        Views(View root) {
            pager = root.findViewById(R.id.thumbnails);
            hintView = root.findViewById(R.id.filter_hint);
            swipeUpText = root.findViewById(R.id.filter_swipe_text);
        }
    }

    public MediaComposerUi(MediaComposerActivity activity) {
        this.context = activity;
        this.preferences = activity.preferences;
        // Views are found from the decor view, so the activity's content must be set before this
        // runs.
        this.views = new Views(activity.getWindow().getDecorView());
        views.pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView thumb = new ImageView(parent.getContext());
                // A square thumbnail of the dimension's size. Center crop fills it without
                // distortion.
                int size = parent.getResources().getDimensionPixelSize(R.dimen.composer_thumb_size);
                thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(thumb) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Bitmap bitmap = null;
                try {
                    // Decoded at 128x128 on every bind, on the thread that binds, which is the
                    // main thread.
                    bitmap = activity.filterManager.loadBitmap(activity.mediaList.getItems().get(position), 128, 128);
                } catch (Exception e) {
                    // shown empty
                }
                ((ImageView) holder.itemView).setImageBitmap(bitmap);
            }

            @Override
            public int getItemCount() {
                // Read live from mediaList, so the count matches the change its listeners
                // announce.
                return activity.mediaList.getItems().size();
            }
        };
        // Any change to the media list redraws the whole strip.
        activity.mediaList.listeners.add(adapter::notifyDataSetChanged);
    }

    /** Shows the chrome once the media has loaded. */
    public void showInitial() {
        views.pager.setVisibility(View.VISIBLE);
        views.swipeUpText.setVisibility(View.VISIBLE);
    }
}
