package com.lanvedor.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.Business3.R;
import java.util.ArrayList;
import java.util.Calendar;
import app.ActionModeFragmentHelper;
import app.attachment.AsyncExecutor;
import app.attachment.ChatJid;
import app.attachment.ContactCache;
import app.attachment.CursorRecyclerAdapter;
import app.attachment.DocumentItemViewHolder;
import app.attachment.CoreMessageStore;
import app.attachment.LinkItemViewHolder;
import app.attachment.MediaCursorWrapper;
import app.attachment.ChatMessage;
import app.attachment.LinkPreviewFetcher;
import app.attachment.ThumbnailLoader;
import app.attachment.WhatsAppLocale;

/** A tab of the chat's gallery: a sectioned list of one kind of the chat's messages, searchable. */
public abstract class GalleryFragmentBase extends ActionModeFragmentHelper {
    /**
     * Provides messageLoader, which reload queries for the tab's rows.
     */
    public CoreMessageStore host;
    public WhatsAppLocale locale;
    public AsyncExecutor executor;
    public ContactCache contactCache;
    public LinkPreviewFetcher linkPreviewFetcher;
    public ThumbnailLoader thumbnailLoader;
    public Context appContext;
    public ChatJid chatJid;
    public final ArrayList<MediaSection> sections = new ArrayList<>();
    public RecyclerView list;
    public TextView emptyView;

    /** The tab's name in the message store's queries. */
    public abstract String getTab();

    public abstract CursorRecyclerAdapter getAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the application context, which stays valid after the fragment leaves its
        // activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.media_gallery_tab, container, false);
        list = view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.empty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tab's own adapter is wrapped so that a month header row comes before each section.
        list.setAdapter(new SectionedRecyclerAdapter(getAdapter()));
        // Set before reload, which queries by this chat.
        chatJid = ((MediaGalleryActivity) requireActivity()).chatJid;
        reload();
        return view;
    }

    /** Reads the tab's messages again, for the activity's search text. */
    public void reload() {
        // There is no view before onCreateView, or once onDestroyView clears list, so search has
        // nothing to fill then.
        if (list == null) {
            return;
        }
        String query = ((MediaGalleryActivity) requireActivity()).searchQuery;
        Cursor cursor = new MediaCursorWrapper(host.messageLoader.query(chatJid, getTab(), query), host.messageLoader, chatJid);
        // Sections are rebuilt from scratch for each cursor, so their counts always add up to the
        // cursor's rows.
        sections.clear();
        MediaSection section = null;
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
            long time = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
            MediaSection month = new MediaSection(time, locale.getLocale());
            // Consecutive rows from the same year and month share a section, so sections follow
            // the query's order. For example, rows from March, March and February give March (2)
            // and February (1). March, February, March would give three sections.
            if (section == null || section.get(Calendar.YEAR) != month.get(Calendar.YEAR) || section.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                section = month;
                sections.add(section);
            }
            section.count++;
        }
        // The adapter lets go of the old cursor before it is closed, so it never binds from a
        // closed cursor.
        Cursor old = getAdapter().swapCursor(cursor);
        if (old != null) {
            old.close();
        }
        // Shown only when the query matched nothing.
        emptyView.setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Binds the rows again, e.g. for a new selection. */
    public void refresh() {
        if (list != null) {
            // Notifies the sectioned wrapper, which rebinds both headers and rows.
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void search(String query) {
        // The argument is not used; reload reads the activity's searchQuery itself.
        reload();
    }

    /** The message a row shows. */
    public ChatMessage messageOf(CursorRecyclerAdapter.RecyclerViewHolder holder) {
        // Any holder that is neither a document row nor a link row is cast to MediaViewHolder, and
        // the cast throws for any other class.
        if (holder instanceof DocumentItemViewHolder) {
            return ((DocumentItemViewHolder) holder).item;
        }
        if (holder instanceof LinkItemViewHolder) {
            return ((LinkItemViewHolder) holder).message;
        }
        return ((MediaGalleryFragment.MediaViewHolder) holder).message;
    }

    @Override
    public void onDestroyView() {
        // Closes the cursor with the view. With list cleared, reload and refresh do nothing until
        // the view is created again.
        Cursor old = getAdapter().swapCursor(null);
        if (old != null) {
            old.close();
        }
        list = null;
        super.onDestroyView();
    }
}
