package app.attachment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.Business3.R;
import com.lanvedor.gallery.DocumentsGalleryFragment;
import java.io.File;

/** A document row of the gallery: tap opens the downloaded file. */
public class DocumentItemViewHolder extends CursorRecyclerAdapter.RecyclerViewHolder {
    public final DocumentsGalleryFragment fragment;
    public final View root;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView sizeView;
    public final View sizeIconView;
    public final TextView durationView;
    public final View durationIconView;
    public final TextView typeView;
    public final TextView dateView;
    public final View checkbox;
    public MediaDocumentItem item;

    public DocumentItemViewHolder(DocumentsGalleryFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        root = itemView;
        thumbnail = itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(R.id.title);
        sizeView = itemView.findViewById(R.id.size);
        sizeIconView = itemView.findViewById(R.id.size_icon);
        durationView = itemView.findViewById(R.id.info);
        durationIconView = itemView.findViewById(R.id.info_icon);
        typeView = itemView.findViewById(R.id.type);
        dateView = itemView.findViewById(R.id.date);
        checkbox = itemView.findViewById(R.id.starred);
        GalleryRowListener listener = new GalleryRowListener(fragment, this, this::open);
        root.setOnClickListener(listener);
        root.setOnLongClickListener(listener);
    }

    void open() {
        File file = item.mediaData.file;
        if (file != null) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), item.mimeType));
        }
    }
}
