package app.attachment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.Business3.R;
import com.lanvedor.gallery.LinksGalleryFragment;

/** A link row of the gallery: tap opens the link. */
public class LinkItemViewHolder extends CursorRecyclerAdapter.RecyclerViewHolder {
    public final LinksGalleryFragment fragment;
    public final View root;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView thumbnailView;
    public final View checkbox;
    public final TextView extraView;
    public final View previewView;
    public MediaMessage message;
    public LinkPreviewLoader task;
    public String previewUrl;

    public LinkItemViewHolder(LinksGalleryFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        root = itemView;
        titleView = itemView.findViewById(R.id.title);
        descriptionView = itemView.findViewById(R.id.description);
        thumbnailView = itemView.findViewById(R.id.thumbnail);
        checkbox = itemView.findViewById(R.id.starred);
        extraView = itemView.findViewById(R.id.url);
        previewView = itemView.findViewById(R.id.link_preview_frame);
        // Taps and long presses go to one listener, which gets open as the tap action.
        GalleryRowListener listener = new GalleryRowListener(fragment, this, this::open);
        root.setOnClickListener(listener);
        root.setOnLongClickListener(listener);
    }

    void open() {
        // previewUrl is set when a preview loads, so a tap before then opens nothing.
        if (previewUrl != null) {
            // Opens whichever app handles the URL; throws if none does.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(previewUrl)));
        }
    }
}
