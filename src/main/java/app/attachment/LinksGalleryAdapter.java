/*
 * Binds the links gallery, loading each row's message from the cursor and starting a background
 * link preview for it. Each bind resets every view on the recycled holder, applies selection state
 * from the hosting activity, then cancels the holder's previous preview loader and queues a new
 * one on the fragment's executor. The holder keeps that loader so the next bind of the same holder
 * can cancel it. Section counts, ids and header text all come from the fragment's sections list.
 */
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
import com.lanvedor.gallery.LinksGalleryFragment;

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
        // The preview frame draws the orange selector as a foreground, so the press highlight sits
        // above the content.
        frameLayout.setForeground(ColorResolver.resolveDrawable(fragment.appContext, R.drawable.selector_orange_gradient));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.chevron);
        // The chevron is wrapped in a TintedDrawable built from the fragment's locale and the
        // chevron drawable.
        imageView.setImageDrawable(new TintedDrawable(fragment.locale, ColorResolver.resolveDrawable(fragment.appContext, R.drawable.chevron)));
        return new LinkItemViewHolder(fragment, inflate);
    }

    @Override
    public boolean onTouchItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i, MotionEvent motionEvent) {
        // Touches are never consumed here.
        return false;
    }

    @Override
    public void bindCursorItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, Cursor cursor) {
        int visibility;
        LinkItemViewHolder linkItemViewHolder = (LinkItemViewHolder) recyclerViewHolder;
        boolean selectable = true;
        // The link's position inside its message is read by column name and passed on to the
        // preview loader.
        int linkIndex = cursor.getInt(cursor.getColumnIndex("link_index"));
        // The message is rebuilt from the current cursor row for the fragment's chat on every
        // bind.
        MediaMessage message = this.fragment.host.messageLoader.loadMessage(cursor, this.fragment.chatJid, false, true);
        linkItemViewHolder.message = message;
        // Cancel the preview still loading for the previous item of this holder
        LinkPreviewLoader previousLoader = linkItemViewHolder.task;
        if (previousLoader != null) {
            previousLoader.job.cancel();
        }
        TextView textView = linkItemViewHolder.titleView;
        // Every view is cleared or hidden first, so nothing left from the holder's previous row
        // shows while the new preview loads.
        textView.setText("");
        TextView descriptionView = linkItemViewHolder.descriptionView;
        descriptionView.setText("");
        ImageView imageView = linkItemViewHolder.thumbnailView;
        imageView.setVisibility(View.GONE);
        View checkbox = linkItemViewHolder.checkbox;
        checkbox.setVisibility(View.GONE);
        TextView extraView = linkItemViewHolder.extraView;
        extraView.setVisibility(View.GONE);
        View previewView = linkItemViewHolder.previewView;
        previewView.setVisibility(View.GONE);
        LinksGalleryFragment linksGalleryFragment = linkItemViewHolder.fragment;
        View view3 = linkItemViewHolder.root;
        // Selection is shown through the root FrameLayout's foreground; clearing it to null in the
        // other branch removes a highlight left by a recycled row.
        if (((SelectionHost) linksGalleryFragment.getActivity()).isItemSelected(message)) {
            ((FrameLayout) view3).setForeground(new ColorDrawable(ColorResolver.resolveColor(linksGalleryFragment.appContext, R.color.multi_selection)));
            view3.setSelected(true);
        } else {
            ((FrameLayout) view3).setForeground(null);
            view3.setSelected(false);
        }
        // The preview area is shown only when the holder already has a preview URL.
        if (linkItemViewHolder.previewUrl == null) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        previewView.setVisibility(visibility);
        // The checkbox is shown only for selectable messages; the shared visibility variable is
        // reused for it.
        if (!message.selectable) {
            selectable = false;
        }
        if (selectable) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        checkbox.setVisibility(visibility);
        AsyncExecutor asyncExecutor = linksGalleryFragment.executor;
        // The loader gets the title view and the current search terms, so it can write the
        // highlighted result straight into this row.
        LinkPreviewLoader previewLoader = new LinkPreviewLoader(linksGalleryFragment.getContext(), linksGalleryFragment.contactCache, linksGalleryFragment.locale, linksGalleryFragment.linkPreviewFetcher, linkIndex, message, textView, ((SelectionHost) linksGalleryFragment.getActivity()).getSearchTerms());
        // The loader is stored before it is queued, so a rebind that happens before it finishes
        // can cancel it.
        linkItemViewHolder.task = previewLoader;
        // The job runs on the executor's underlying Executor, and the callback keeps a reference
        // to this holder.
        asyncExecutor.executor.execute(new LinkPreviewJob(asyncExecutor, previewLoader, new LinkPreviewCallback(linkItemViewHolder)));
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
        // Negating the section time makes later sections get smaller ids, e.g. 1500 ms becomes
        // -1500.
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
        // Section headers do not respond to clicks and use the separator colour.
        inflate.setClickable(false);
        inflate.setBackgroundColor(ColorResolver.resolveColor(linksGalleryFragment.appContext, R.color.gallery_separator));
        return new LinkSectionViewHolder(inflate);
    }
}
