package app.attachment;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.gallery.GalleryFragmentBase;
import com.lanvedor.gallery.LinksGalleryFragment;

/**
 * Gallery adapter for link messages. Link previews are loaded in the background and handed back to
 * the view holder.
 */
public class LinksGalleryAdapter extends CursorRecyclerAdapter implements SectionedAdapter {
    public final LinksGalleryFragment fragment;

    public LinksGalleryAdapter(LinksGalleryFragment linksGalleryFragment) {
        this.fragment = linksGalleryFragment;
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinksGalleryFragment fragment = this.fragment;
        View inflate = fragment.getActivity().getLayoutInflater().inflate(R.layout.link_media_item, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.link_preview_frame);
        frameLayout.setForeground(ColorResolver.resolveDrawable(fragment.appContext, R.drawable.selector_orange_gradient));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.chevron);
        WhatsAppLocale localeManager = fragment.locale;
        imageView.setImageDrawable(new TintedDrawable(localeManager, ColorResolver.resolveDrawable(fragment.appContext, R.drawable.chevron)));
        return new LinkItemViewHolder(fragment, inflate);
    }

    @Override
    public boolean onTouchItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void bindCursorItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, Cursor cursor) {
        int i;
        LinkItemViewHolder linkItemViewHolder = (LinkItemViewHolder) recyclerViewHolder;
        boolean z = true;
        // Index of the link inside the message. It is passed on to the preview loader.
        int i2 = cursor.getInt(cursor.getColumnIndex("link_index"));
        GalleryFragmentBase galleryFragmentBase = (GalleryFragmentBase) this.fragment;
        MediaMessage loadMessage = ((GalleryFragmentBase) galleryFragmentBase).host.messageLoader.loadMessage(cursor, ((GalleryFragmentBase) galleryFragmentBase).connectionToken, false, true);
        linkItemViewHolder.message = loadMessage;
        // Cancel the preview still loading for the previous item of this holder
        LinkPreviewLoader thumbnailTask = linkItemViewHolder.task;
        // A recycled holder may still have a preview job running for its old item; cancelling it
        // keeps stale text out of this row.
        if (thumbnailTask != null) {
            thumbnailTask.job.cancel();
        }
        TextView textView = linkItemViewHolder.titleView;
        // Clear every field and hide the optional views first, so that nothing from the holder's
        // previous item stays on screen while the new preview loads.
        textView.setText("");
        TextView textView2 = linkItemViewHolder.descriptionView;
        textView2.setText("");
        ImageView imageView = linkItemViewHolder.thumbnailView;
        imageView.setVisibility(8);
        View view = linkItemViewHolder.checkbox;
        view.setVisibility(8);
        TextView textView3 = linkItemViewHolder.extraView;
        textView3.setVisibility(8);
        View view2 = linkItemViewHolder.previewView;
        view2.setVisibility(8);
        LinksGalleryFragment linksGalleryFragment = linkItemViewHolder.fragment;
        View view3 = linkItemViewHolder.root;
        if (((SelectionHost) linksGalleryFragment.getActivity()).isItemSelected(loadMessage)) {
            ((FrameLayout) view3).setForeground(new ColorDrawable(ColorResolver.resolveColor(linksGalleryFragment.appContext, R.color.multi_selection)));
            view3.setSelected(true);
        } else {
            ((FrameLayout) view3).setForeground(null);
            view3.setSelected(false);
        }
        // The preview frame's visibility depends on the holder's previewUrl, which at this point
        // still holds whatever value the holder carries.
        if (linkItemViewHolder.previewUrl == null) {
            i = 8;
        } else {
            i = 0;
        }
        view2.setVisibility(i);
        if (!loadMessage.selectable) {
            z = false;
        }
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        view.setVisibility(i);
        AsyncExecutor asyncExecutor = linksGalleryFragment.executor;
        LinkPreviewLoader thumbnailTask2 = new LinkPreviewLoader(linksGalleryFragment.getContext(), linksGalleryFragment.contactCache, ((GalleryFragmentBase) linksGalleryFragment).locale, linksGalleryFragment.mediaUpdater, i2, loadMessage, textView, ((SelectionHost) linksGalleryFragment.getActivity()).getSearchTerms());
        // The task is stored on the holder so the next bind can cancel it.
        linkItemViewHolder.task = thumbnailTask2;
        // The preview is built on the fragment's executor, and the callback delivers the result to
        // this holder.
        asyncExecutor.executor.execute(new LinkPreviewJob(asyncExecutor, thumbnailTask2, new LinkPreviewCallback(linkItemViewHolder)));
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
        return -this.fragment.sections.get(i).getTimeInMillis();
    }

    @Override
    public void onBindSectionHeader(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i) {
        ((LinkSectionViewHolder) recyclerViewHolder).header.setText(this.fragment.sections.get(i).toString());
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateSectionHeader(ViewGroup viewGroup) {
        LinksGalleryFragment linksGalleryFragment = this.fragment;
        View inflate = linksGalleryFragment.getActivity().getLayoutInflater().inflate(R.layout.media_gallery_section_row, viewGroup, false);
        inflate.setClickable(false);
        inflate.setBackgroundColor(ColorResolver.resolveColor(linksGalleryFragment.appContext, R.color.gallery_separator));
        return new LinkSectionViewHolder(inflate);
    }
}
