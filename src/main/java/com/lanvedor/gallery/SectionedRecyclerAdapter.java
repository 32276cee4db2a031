package com.lanvedor.gallery;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.attachment.CursorRecyclerAdapter;
import app.attachment.SectionedAdapter;

/** Shows a sectioned adapter's rows with a header row before each section. */
public class SectionedRecyclerAdapter extends RecyclerView.Adapter<CursorRecyclerAdapter.RecyclerViewHolder> {
    public final CursorRecyclerAdapter adapter;
    public final SectionedAdapter sections;

    public SectionedRecyclerAdapter(CursorRecyclerAdapter adapter) {
        this.adapter = adapter;
        // The wrapped adapter must also implement SectionedAdapter, or this cast throws.
        this.sections = (SectionedAdapter) adapter;
        // Only whole-set changes are relayed. reload and refresh rely on swapCursor and
        // notifyDataSetChanged reaching this wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** The section of a header position (as -1 - section), or the adapter position of an item. */
    int locate(int position) {
        int item = 0;
        for (int s = 0; s < sections.getSectionCount(); s++) {
            if (position == 0) {
                return -1 - s;
            }
            int count = sections.getSectionItemCount(s);
            if (position <= count) {
                return item + position - 1;
            }
            position -= count + 1;
            item += count;
        }
        // Only reached past the last section, or when there are no sections.
        return item + position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < sections.getSectionCount(); s++) {
            // Each section adds one header row to its items.
            count += 1 + sections.getSectionItemCount(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 1 and items are type 0. The inner adapter's own view types are never
        // asked for.
        return locate(position) < 0 ? 1 : 0;
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return type == 1 ? sections.onCreateSectionHeader(parent) : adapter.onCreateViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(CursorRecyclerAdapter.RecyclerViewHolder holder, int position) {
        int at = locate(position);
        if (at < 0) {
            sections.onBindSectionHeader(holder, -1 - at);
        } else {
            adapter.onBindViewHolder(holder, at);
        }
    }
}
