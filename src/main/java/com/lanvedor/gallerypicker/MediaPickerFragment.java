package com.lanvedor.gallerypicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.mediacomposer.MediaComposerActivity;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.attachment.GifItem;
import app.attachment.MediaItem;
import app.attachment.VideoItem;

/** The picker's grid: a tap opens the composer (or hands the items back), a long press selects or unselects an item. */
public class MediaPickerFragment extends Fragment {
    /**
     * Kept in the order items were long-pressed, which is the order their URIs are sent. Items are
     * matched with equals.
     */
    public final List<MediaItem> selectedItems = new ArrayList<>();
    // the folder's title, shown again once nothing is selected
    public CharSequence title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MediaPickerActivity activity = (MediaPickerActivity) requireActivity();
        // Read here because the activity has already set the title to the folder in onCreate.
        title = activity.getTitle();
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.media_picker, container, false);
        // A grid three cells wide.
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_picker_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // getItem may return null, and bind then blanks the cell.
                bind(holder.itemView, activity.loader.getItem(position));
            }

            @Override
            public int getItemCount() {
                return activity.loader.getCount();
            }
        });
        return grid;
    }

    void bind(View cell, MediaItem item) {
        ImageView thumb = cell.findViewById(R.id.thumb);
        TextView label = cell.findViewById(R.id.label);
        // A recycled cell must lose the listeners and thumbnail of its previous item.
        if (item == null) {
            cell.setOnClickListener(null);
            cell.setOnLongClickListener(null);
            thumb.setImageDrawable(null);
            label.setText("");
            return;
        }
        // a tap opens the selected items and this one in the composer for the chat
        cell.setOnClickListener(v -> {
            // Built at tap time, so the current selection is used.
            ArrayList<Uri> uris = new ArrayList<>();
            for (MediaItem selected : selectedItems) {
                uris.add(Uri.fromFile(selected.file));
            }
            // The tapped item goes last, and only when it is not already selected, so it is never
            // sent twice.
            if (!selectedItems.contains(item)) {
                uris.add(Uri.fromFile(item.file));
            }
            // started for a result (the quick-reply editor): the picked items go back
            if (requireActivity().getCallingActivity() != null) {
                requireActivity().setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_uris", uris));
                requireActivity().finish();
                return;
            }
            startActivity(new Intent(getContext(), MediaComposerActivity.class).putExtra("jid", requireActivity().getIntent().getStringExtra("jid")).putParcelableArrayListExtra("media_uris", uris));
        });
        cell.setOnLongClickListener(v -> {
            // Toggles the item: remove returns false when the item was absent, and then it is
            // added.
            if (!selectedItems.remove(item)) {
                selectedItems.add(item);
            }
            // case 0 shows the count
            v.post(new RunnableEBaseShape0S0100000_I0(this, 0));
            return true;
        });
        if (item instanceof VideoItem) {
            thumb.setImageResource(R.drawable.attach_video);
            // Truncated to whole seconds. For example, 125400 ms gives 125 s, shown as 2 minutes
            // and 5 seconds.
            long seconds = ((VideoItem) item).durationMs / 1000;
            // The GIF label is checked only among VideoItems. A GifItem that is not a VideoItem
            // takes the bitmap branch.
            label.setText(item instanceof GifItem ? getString(R.string.gallery_picker_gif) : getString(R.string.gallery_picker_video, seconds / 60, seconds % 60));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, so a 4000x3000 photo gives a 1000x750 thumbnail.
            options.inSampleSize = 4;
            Bitmap bitmap = null;
            try (InputStream in = new BufferedInputStream(new FileInputStream(item.file))) {
                // decodeStream returns null for undecodable data, which leaves the cell without a
                // thumbnail.
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                // shown without a thumbnail
            }
            thumb.setImageBitmap(bitmap);
            label.setText(item.file.getName());
        }
    }

    /** The title shows how many items are selected, or the folder when none. */
    public void updateSelectionCount(int count) {
        // The count is both the plural selector and the number shown.
        requireActivity().setTitle(count == 0 ? title : getResources().getQuantityString(R.plurals.n_items_selected, count, count));
    }
}
