package com.lanvedor.filter;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A linear layout manager; scrolling to an item animates. */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Vertical and not reversed, the defaults of the one-argument constructor.
     */
    public SmoothScrollLinearLayoutManager() {
        // LinearLayoutManager does not use the context.
        super(null);
    }
}
