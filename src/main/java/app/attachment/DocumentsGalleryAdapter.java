/*
 * Fills the document gallery's rows from a media cursor and groups them under section headers
 * taken from the fragment's sections list. swapCursor moves a main-thread content observer from
 * the old cursor to the new one and stores the new row count, which getItemCount then reports.
 * onBindViewHolder skips positions the current cursor cannot supply before handing off to the base
 * class. bindCursorItem fills a row from the cursor's MediaDocumentItem and from the hosting
 * activity's search terms and selection state. The section methods index the same fragment list,
 * so section positions must match it.
 */
package app.attachment;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.gallery.DocumentsGalleryFragment;

import java.io.File;
import java.util.Locale;

public class DocumentsGalleryAdapter extends CursorRecyclerAdapter implements SectionedAdapter {
    public final DocumentsGalleryFragment fragment;
    /**
     * Built with a main-looper Handler, so its change callbacks run on the UI thread; swapCursor
     * keeps it registered only on the cursor currently installed.
     */
    public final ContentObserver cursorObserver;
    /**
     * Row count of the cursor installed by the last swapCursor, or 0 when that cursor was null;
     * getItemCount returns this stored value instead of asking the cursor each time.
     */
    public int cachedCount;

    public DocumentsGalleryAdapter(DocumentsGalleryFragment documentsGalleryFragment) {
        this.fragment = documentsGalleryFragment;
        this.cursorObserver = new DocumentsContentObserver(this, new Handler(Looper.getMainLooper()));
    }

    @Override
    public int getItemCount() {
        return this.cachedCount;
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DocumentsGalleryFragment fragment = this.fragment;
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself;
        // requireActivity throws IllegalStateException if the fragment is detached at this point.
        return new DocumentItemViewHolder(fragment, fragment.requireActivity().getLayoutInflater().inflate(R.layout.document_media_item, viewGroup, false));
    }

    @Override
    public boolean onTouchItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i, MotionEvent motionEvent) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }

    @Override
    public void onBindViewHolder(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i) {
        // Positions past the end of the current cursor are not bound
        Cursor cursor = this.cursor;
        // With a null cursor every position is skipped; with a 5-row cursor, position 5 returns
        // here before the base binding runs.
        if (cursor == null || i >= cursor.getCount()) {
            return;
        }
        super.onBindViewHolder(recyclerViewHolder, i);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Move the observer to the new cursor and cache its row count
        Cursor cursor2 = this.cursor;
        if (cursor2 != null) {
            // Unregistering before the swap stops a replaced cursor from still notifying this
            // adapter.
            cursor2.unregisterContentObserver(this.cursorObserver);
        }
        if (cursor != null) {
            cursor.registerContentObserver(this.cursorObserver);
            // The count is read once here, so getItemCount does not change until the next swap.
            this.cachedCount = cursor.getCount();
        } else {
            this.cachedCount = 0;
        }
        return super.swapCursor(cursor);
    }

    @Override
    public void bindCursorItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, Cursor cursor) {
        // These casts need a holder made by onCreateViewHolder and a MediaCursorWrapper cursor
        // whose current item is a MediaDocumentItem; anything else throws ClassCastException.
        DocumentItemViewHolder documentItemViewHolder = (DocumentItemViewHolder) recyclerViewHolder;
        MediaCursorWrapper mediaCursorWrapper = (MediaCursorWrapper) cursor;
        MediaDocumentItem mediaDocumentItem = (MediaDocumentItem) mediaCursorWrapper.getItem();
        // The holder keeps the item it is currently showing.
        documentItemViewHolder.item = mediaDocumentItem;
        ImageView imageView = documentItemViewHolder.thumbnail;
        DocumentsGalleryFragment documentsGalleryFragment = documentItemViewHolder.fragment;
        imageView.setImageDrawable(MediaThumbnailLoader.getIconDrawable(documentsGalleryFragment.appContext, mediaDocumentItem));
        TextView textView = documentItemViewHolder.titleView;
        // Title fallback order: the item's own title, then a display name built from its file
        // name, then the untitled string when both are empty.
        if (TextUtils.isEmpty(mediaDocumentItem.title)) {
            textView.setText(!TextUtils.isEmpty(mediaDocumentItem.getFileName()) ? FileCopyUtils.getDisplayName(mediaDocumentItem.getFileName()) : documentsGalleryFragment.getString(R.string.untitled_document));
        } else {
            // The hosting activity must implement SelectionHost; its search terms are highlighted
            // inside the title using the fragment's locale.
            textView.setText(TextHighlighter.highlight(documentsGalleryFragment.appContext, mediaDocumentItem.title, ((SelectionHost) documentsGalleryFragment.getActivity()).getSearchTerms(), documentsGalleryFragment.locale));
        }
        File file = mediaDocumentItem.mediaData.file;
        TextView sizeView = documentItemViewHolder.sizeView;
        // Size comes from File.length(), which returns 0 for a missing file; the size icon is
        // shown or hidden together with the text.
        if (file != null) {
            sizeView.setText(MediaFormatter.formatFileSize(documentsGalleryFragment.locale, file.length()));
            sizeView.setVisibility(View.VISIBLE);
            documentItemViewHolder.sizeIconView.setVisibility(View.VISIBLE);
        } else {
            sizeView.setVisibility(View.GONE);
            documentItemViewHolder.sizeIconView.setVisibility(View.GONE);
        }
        TextView durationView = documentItemViewHolder.durationView;
        // A duration of 0 means there is none, so both the duration text and its icon are hidden.
        if (mediaDocumentItem.duration != 0) {
            durationView.setVisibility(View.VISIBLE);
            documentItemViewHolder.durationIconView.setVisibility(View.VISIBLE);
            durationView.setText(MediaThumbnailLoader.formatDetails(documentsGalleryFragment.locale, mediaDocumentItem.mimeType, mediaDocumentItem.duration));
        } else {
            durationView.setVisibility(View.GONE);
            documentItemViewHolder.durationIconView.setVisibility(View.GONE);
        }
        // Type label: the normalized MIME type in upper case; if that is empty and a file name
        // exists, the upper-cased file extension is used instead, and with neither the label is
        // empty.
        String upperCase = FilterManager.normalize(mediaDocumentItem.mimeType).toUpperCase(Locale.US);
        if (TextUtils.isEmpty(upperCase) && !TextUtils.isEmpty(mediaDocumentItem.getFileName())) {
            upperCase = FileCopyUtils.getFileExtension(mediaDocumentItem.getFileName()).toUpperCase(Locale.US);
        }
        documentItemViewHolder.typeView.setText(upperCase);
        TextView dateView = documentItemViewHolder.dateView;
        // The date is shown only when the item has a file; the second call, with true, builds the
        // accessibility content description.
        if (file != null) {
            dateView.setText(MediaFormatter.formatTimestamp(documentsGalleryFragment.locale, mediaDocumentItem.timestamp, false));
            dateView.setContentDescription(MediaFormatter.formatTimestamp(documentsGalleryFragment.locale, mediaDocumentItem.timestamp, true));
        } else {
            dateView.setText("");
            dateView.setContentDescription("");
        }
        documentItemViewHolder.checkbox.setVisibility(mediaDocumentItem.selectable ? View.VISIBLE : View.GONE);
        // Both branches set the background and the selected flag, because a recycled holder would
        // otherwise keep the look of the row it showed before.
        if (((SelectionHost) documentsGalleryFragment.getActivity()).isItemSelected(mediaDocumentItem)) {
            View view = documentItemViewHolder.root;
            view.setBackgroundColor(ColorResolver.resolveColor(documentsGalleryFragment.getContext(), R.color.multi_selection));
            view.setSelected(true);
            return;
        }
        View view2 = documentItemViewHolder.root;
        view2.setBackgroundResource(R.drawable.selector_orange_gradient);
        view2.setSelected(false);
    }

    @Override
    public int getSectionItemCount(int i) {
        return this.fragment.sections.get(i).count;
    }

    @Override
    public int getSectionCount() {
        return this.fragment.sections.size();
    }

    @Override
    public long getSectionId(int i) {
        // Negated timestamps turn later sections into smaller ids, e.g. a section at 2000 ms gets
        // -2000 and one at 1000 ms gets -1000.
        return -this.fragment.sections.get(i).getTimeInMillis();
    }

    /**
     * The header text is whatever toString returns for the section at index i.
     */
    @Override
    public void onBindSectionHeader(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i) {
        ((DocumentSectionViewHolder) recyclerViewHolder).header.setText(this.fragment.sections.get(i).toString());
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateSectionHeader(ViewGroup viewGroup) {
        DocumentsGalleryFragment documentsGalleryFragment = this.fragment;
        View inflate = documentsGalleryFragment.requireActivity().getLayoutInflater().inflate(R.layout.media_gallery_section_row, viewGroup, false);
        // Headers ignore clicks and take the separator colour so they stand apart from item rows.
        inflate.setClickable(false);
        inflate.setBackgroundColor(ColorResolver.resolveColor(documentsGalleryFragment.getContext(), R.color.gallery_separator));
        return new DocumentSectionViewHolder(inflate);
    }
}
