package com.lanvedor.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.Business3.R;
import com.lanvedor.mediaview.MediaViewActivity;
import app.attachment.CursorRecyclerAdapter;
import app.attachment.GalleryRowListener;
import app.attachment.MediaCursorWrapper;
import app.attachment.MediaMessage;
import app.attachment.SectionViewHolder;
import app.attachment.SectionedAdapter;
import app.attachment.SelectionHost;

/** The gallery's media tab: the chat's photos, videos and GIFs. */
public class MediaGalleryFragment extends GalleryFragmentBase {
    /**
     * Both the cursor rows and the month sections this adapter reports come from the base class's
     * reload.
     */
    public final MediaAdapter adapter = new MediaAdapter();

    /** A media row: its caption, or its kind when it has none. */
    public static class MediaViewHolder extends CursorRecyclerAdapter.RecyclerViewHolder {
        public final TextView text;
        public MediaMessage message;

        public MediaViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Rows come from the cursor, and sections come from the fragment's sections list. The section
     * counts must add up to the cursor's rows for the wrapper's positions to work.
     */
    public class MediaAdapter extends CursorRecyclerAdapter implements SectionedAdapter {
        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // The tap lambda reads holder.message when the tap happens, so it opens the message
            // bound to the row most recently.
            MediaViewHolder holder = new MediaViewHolder(getLayoutInflater().inflate(R.layout.media_gallery_media_item, parent, false));
            // A tap opens the row's message in the media viewer.
            GalleryRowListener listener = new GalleryRowListener(MediaGalleryFragment.this, holder, () -> startActivity(new Intent(getContext(), MediaViewActivity.class)
                    .putExtra("jid", holder.message.key.remoteJid.getRawString()).putExtra("key_id", holder.message.key.id).putExtra("from_me", holder.message.key.fromMe)));
            // The same listener handles both taps and long presses.
            holder.itemView.setOnClickListener(listener);
            holder.itemView.setOnLongClickListener(listener);
            return holder;
        }

        @Override
        public void bindCursorItem(RecyclerViewHolder holder, Cursor cursor) {
            MediaViewHolder row = (MediaViewHolder) holder;
            // The cast holds only for the MediaCursorWrapper that reload installs.
            row.message = ((MediaCursorWrapper) cursor).getItem();
            String caption = row.message.getCaption();
            // With no caption, mediaType 3 gets the video label and every other type gets the
            // photo label.
            row.text.setText(caption != null ? caption : getString(row.message.mediaType == 3 ? R.string.gallery_video : R.string.gallery_photo));
            boolean selected = ((SelectionHost) requireActivity()).isItemSelected(row.message);
            // A color of 0 is transparent, which clears any selection color left on a recycled
            // row.
            row.itemView.setBackgroundColor(selected ? ContextCompat.getColor(appContext, R.color.multi_selection) : 0);
            row.itemView.setSelected(selected);
        }

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public int getSectionItemCount(int section) {
            return sections.get(section).count;
        }

        @Override
        public long getSectionId(int section) {
            // This is the section's first row time, negated. Sections differ in month, so their
            // ids differ.
            return -sections.get(section).getTimeInMillis();
        }

        @Override
        public RecyclerViewHolder onCreateSectionHeader(ViewGroup parent) {
            return new SectionViewHolder(getLayoutInflater().inflate(R.layout.media_gallery_section_row, parent, false));
        }

        @Override
        public void onBindSectionHeader(RecyclerViewHolder holder, int section) {
            ((SectionViewHolder) holder).header.setText(sections.get(section).toString());
        }

        @Override
        public boolean onTouchItem(RecyclerViewHolder holder, int position, MotionEvent event) {
            // The touch is never consumed, so the row's click listeners still get it.
            return false;
        }
    }

    @Override
    public String getTab() {
        // The tab's name in the message store's query.
        return "media";
    }

    @Override
    public CursorRecyclerAdapter getAdapter() {
        return adapter;
    }
}
